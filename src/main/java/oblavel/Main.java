package oblavel;

import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.TreeSet;

/**
 * Trida slouzici k reseni problemu 8 dam.
 */
public class Main {
	/**
	 * Zaznamenava vsechny stavy, ktere byly dosud navstiveny,
	 * aby se algoritmus nedostal do nekonecneho cyklu.
	 */
	private Set<State> history = new TreeSet<State>(new Comparator<State>(){

		@Override
		public int compare(State o1, State o2) {
			if (o1==null) return Integer.MAX_VALUE;
			if (o2==null) return Integer.MIN_VALUE;
			// Orders boards by their rows column by column, so 0 means the same queens.
			Map<Character, Dama> d1 = o1.getDamy(), d2 = o2.getDamy();
			for (char c = 'a'; c <= 'h'; c++){
				int diff = d1.get(c).getRow() - d2.get(c).getRow();
				if (diff != 0) return diff;
			}
			return 0;
		}
		});

	/**
	 * Fronta obsahujici stavy, ktere maji byt dale zkoumany.
	 */
	private Queue<StateNode> queue = new LinkedList<StateNode>();
	public static void main(String[] args){
		System.out.println("\nZe zadani:");
		Main main = new Main();
		State s = new State(State.Type.DEFAULT);
		main.minConflict(s);
		
		System.out.println("\nTri konflikty:");
		Main soft = new Main();
		State sSoft = new State(State.Type.SOFT);
		soft.minConflict(sSoft);
	}
	
	/**
	 * Spusti algoritmus min-conflicts z daneho pocatecniho stavu a vypise vysledek.
	 * 
	 * @param start Pocatecni stav.
	 */
	public void minConflict(State start){
		// The start state is recorded before the search so that no successor equal to it is queued
		// again.
		this.history.add(start);
		queue.offer(new StateNode(start, null));
		System.out.println("STARTING min-conflict:");
		start.print();
		System.out.print("\n");
		StateNode node;

		// Breadth-first search: states come out of the FIFO queue in order of depth, so the first
		// solution found has the smallest depth reachable.
		do{
			node = queue.poll();
			// An empty queue means every reachable unseen state was tried without a solution; the
			// method then returns without printing a result.
			if (node == null) return;
			if (node.getState().isSolution()){
				System.out.println("Mame reseni:");
				node.getState().print();
				System.out.println("hloubka: "+node.getDeep());
				return;
			}
			List<State> nexts = node.getState().getNext();
			for (State s : nexts){
				// A state is marked as seen when it is queued, not when it is polled, so the same
				// board is never queued twice.
				if (!this.history.contains(s)){
					this.history.add(s);
					queue.offer(new StateNode(s, node));
				}
			}
			
		}while (node != null);
		
		
	}
}
