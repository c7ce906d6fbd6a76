package oblavel;

/**
 * Objekt reprezentujici soucastny stav.
 */
public class StateNode {
	
	/**
	 * Chessboard objekt se soucasnym stavem.
	 */
	private State state;
	
	/**
	 * Stav ze ktereho vznikl.
	 */
	private StateNode parent;
	
	public StateNode(State state, StateNode parent){
		this.setState(state);
		this.setParent(parent);
	}

	/**
	 * @return Obsah stavu v tomto uzlu.
	 */
	public State getState() {
		return state;
	}

	public void setState(State state) {
		this.state = state;
	}

	/**
	 * @return Rodic uzlu.
	 */
	public StateNode getParent() {
		return parent;
	}

	public void setParent(StateNode parent) {
		this.parent = parent;
	}
	
	/**
	 * @return Hloubka v hierarchii stavu.
	 */
	public int getDeep(){
		// The root node, created with a null parent, has depth 0.
		if (this.getParent() == null){
			return 0;
		}
		// Walks the whole parent chain recursively, so the cost grows with depth; a node one step
		// from the start returns 1.
		return this.getParent().getDeep()+1;
	}
}
