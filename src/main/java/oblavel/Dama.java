package oblavel;

/**
 * Objekt reprezentujici jednu damu v reseni 8 dam.
 */
public class Dama {

	/**
	 * Radek na kterem se dama nachazi.
	 */
	private int row;
	
	/**
	 * Sloupec na kterem se dama nachazi.
	 */
	private char col;
	
	/**
	 * Pocet konfliktu se ostatnimi damami.
	 */
	private int conflict;
	
	public Dama(){};
	
	/**
	 * Vytvori damu s danymi parametry.
	 * 
	 * @param col Sloupec na kterem se dama nachazi.
	 * @param row Radek na kterem se dama nachazi.
	 * @param conflict Pocet konfliktu s ostatnimi damami.
	 */
	public Dama(char col, int row, int conflict){
		this.row = row;
		this.col = col;
		this.conflict = conflict;
	}
	
	public int getRow() {
		return row;
	}
	public void setRow(int row) {
		this.row = row;
	}
	public char getCol() {
		return col;
	}
	public void setCol(char col) {
		this.col = col;
	}
	public int getConflict() {
		return conflict;
	}
	/**
	 * Conflict counts are overwritten by State whenever a board is built, so values set here last
	 * only until then.
	 */
	public void setConflict(int conflict) {
		this.conflict = conflict;
	}
	public String toString(){
		// Prints column letter then row, e.g. column 'd', row 5 gives "d5".
		return String.valueOf(this.col)+this.row;
	}
	/**
	 * Compares row, column and conflict count, so two queens on the same square with different
	 * conflict counts differ.
	 */
	public boolean equals(Object o){
		Dama d = (Dama) o;
		return (d.getRow() == this.row) && (d.getCol() == this.col) && (d.getConflict() == this.conflict);
	}
	
	
	
}
