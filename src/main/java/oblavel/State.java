package oblavel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Trida reprezentujici stav sachovnice pro result 8 dam.
 */
public class State{
	
	/**
	 * Moznosti pro generovat pocatecni sachovnice.
	 */
	public enum Type{
		/**
		 * Vygeneruje sachovnici se 2 konflikty.
		 */
		DEFAULT,
		
		/**
		 * vygeneruje sachovnici se 3 konflikty.
		 */
		SOFT, 
		
		/**
		 * Vygeneruje pevne danou tezsi sachovnici.
		 */
		HARD, 
		
		/**
		 * Vygeneruje stejnou sachovnici jako DEFAULT.
		 */
		GEN}

	/**
	 * Sachovnice.
	 */
	private Map<Character, Dama> damy = new TreeMap<Character, Dama>();
	
	/**
	 * Sloupce.
	 */
	private final static Character[] cols={'a','b','c','d','e','f','g','h'};

	/**
	 * Vygeneruje sachovnici podle zadani parametru.
	 * 
	 * @param type Zpusob vygenerovani zacatecniho stavu.
	 */
	public State(Type type){
		// Each fill method puts exactly one queen in every column 'a' to 'h'; later code looks up
		// all eight columns and assumes none is missing.
		switch (type){
		case DEFAULT: initFill(); break;
		case SOFT: initFillSoft(); break;
		case HARD: initFillHard(); break;
		case GEN: initFillGen(); break;
		}
		// Conflict counts given to the Dama constructors are replaced here, so only the row
		// positions of the fixed boards matter.
		recalcConflicts();
	}
	
	/**
	 * Vygeneruje sachovnici s danym stavem.
	 * 
	 * @param damy Matice obsahujici damy a jejich pozice.
	 */
	public State(Map<Character, Dama> damy){
		// The map is taken over as is, and its queens get new conflict counts.
		this.setDamy(damy);
		recalcConflicts();
	}

	private void initFill(){

		Dama d1 = new Dama('a', 7,0);
		Dama d2 = new Dama('b', 4,0);
		Dama d3 = new Dama('c', 2,0);
		Dama d4 = new Dama('d', 5,1);
		Dama d5 = new Dama('e', 8,0);
		Dama d6 = new Dama('f', 6,0);
		Dama d7 = new Dama('g', 3,0);
		Dama d8 = new Dama('h', 1,1);
		
		this.getDamy().put(d1.getCol(),d1);
		this.getDamy().put(d2.getCol(),d2);
		this.getDamy().put(d3.getCol(),d3);
		this.getDamy().put(d4.getCol(),d4);
		this.getDamy().put(d5.getCol(),d5);
		this.getDamy().put(d6.getCol(),d6);
		this.getDamy().put(d7.getCol(),d7);
		this.getDamy().put(d8.getCol(),d8);

	}
	
	private void initFillHard(){
		Dama d1 = new Dama('a', 8,0);
		Dama d2 = new Dama('b', 7,0);
		Dama d3 = new Dama('c', 6,0);
		Dama d4 = new Dama('d', 5,0);
		Dama d5 = new Dama('e', 4,0);
		Dama d6 = new Dama('f', 2,0);
		Dama d7 = new Dama('g', 2,0);
		Dama d8 = new Dama('h', 1,0);
		
		this.getDamy().put(d1.getCol(),d1);
		this.getDamy().put(d2.getCol(),d2);
		this.getDamy().put(d3.getCol(),d3);
		this.getDamy().put(d4.getCol(),d4);
		this.getDamy().put(d5.getCol(),d5);
		this.getDamy().put(d6.getCol(),d6);
		this.getDamy().put(d7.getCol(),d7);
		this.getDamy().put(d8.getCol(),d8);
	}
	
	private void initFillSoft(){
		Dama d1 = new Dama('a', 1,0);
		Dama d2 = new Dama('b', 3,0);
		Dama d3 = new Dama('c', 4,0);
		Dama d4 = new Dama('d', 6,1);
		Dama d5 = new Dama('e', 4,0);
		Dama d6 = new Dama('f', 2,0);
		Dama d7 = new Dama('g', 5,0);
		Dama d8 = new Dama('h', 7,1);
		
		this.getDamy().put(d1.getCol(),d1);
		this.getDamy().put(d2.getCol(),d2);
		this.getDamy().put(d3.getCol(),d3);
		this.getDamy().put(d4.getCol(),d4);
		this.getDamy().put(d5.getCol(),d5);
		this.getDamy().put(d6.getCol(),d6);
		this.getDamy().put(d7.getCol(),d7);
		this.getDamy().put(d8.getCol(),d8);
	}

	private void initFillGen(){
		Dama d1 = new Dama('a', 7,0);
		Dama d2 = new Dama('b', 4,0);
		Dama d3 = new Dama('c', 2,0);
		Dama d4 = new Dama('d', 5,1);
		Dama d5 = new Dama('e', 8,0);
		Dama d6 = new Dama('f', 6,0);
		Dama d7 = new Dama('g', 3,0);
		Dama d8 = new Dama('h', 1,1);
		
		this.getDamy().put(d1.getCol(),d1);
		this.getDamy().put(d2.getCol(),d2);
		this.getDamy().put(d3.getCol(),d3);
		this.getDamy().put(d4.getCol(),d4);
		this.getDamy().put(d5.getCol(),d5);
		this.getDamy().put(d6.getCol(),d6);
		this.getDamy().put(d7.getCol(),d7);
		this.getDamy().put(d8.getCol(),d8);
	}

	
	/**
	 * Generuje ze soucasneho stavu stav dalsi.
	 * 
	 * Vytvori vektor novych stavu.
	 * Vybere vsechny damy, ktere jsou v konfliktu. 
	 * Pozice radku vybrane dany se meni na radek s co nejmensim konfliktem a vytvori 
	 * se novu 8 dam. 
	 */
	public List<State> getNext(){
		List<State> res = new ArrayList<State>();
		List<Dama> dConflicting = getConflicting();
		for (Dama dConflict : dConflicting ){
			// Starting from the queen's current count keeps only rows that are no worse than where
			// it stands; rows that tie are kept too.
			int best = dConflict.getConflict();
			List<Integer> radkyIndex = new ArrayList<Integer>();
			// Rows run from 1 to 8; the current row is skipped so every successor really moves the
			// queen.
			for (int i=1;i<=8;i++){
				if (i==dConflict.getRow()) continue;
				// Evaluated against the other seven queens as they stand now, because the moved
				// queen's own column is skipped in every check.
				int conflict = calcConflict(dConflict.getCol(),i);
				if (conflict < best){
					best = conflict;
					// A strictly better row discards all candidates collected so far, so only rows
					// with the lowest count found remain.
					radkyIndex.clear();
					radkyIndex.add(i);
				}else if (conflict == best){
					radkyIndex.add(i);
				}
			}
			for (Integer radek: radkyIndex){
				// Each successor gets fresh Dama copies, so recalculating its conflicts never
				// changes this state's queens.
				Map<Character, Dama> newDamy = new TreeMap<Character,Dama>(); 
				for (Character c: cols){
					Dama d = this.getDamy().get(c);
					newDamy.put(d.getCol(), new Dama(d.getCol(), d.getRow(), d.getConflict()));
				}
				// Replaces only the moved queen; the other seven keep their rows.
				newDamy.put(dConflict.getCol(), new Dama(dConflict.getCol(), radek, dConflict.getConflict()));
				res.add(new State(newDamy));
			}

		}


		return res;
	}

	/**
	 * @return seznam vsech damo v konfliktu.
	 */
	private List<Dama> getConflicting(){
		List<Dama> res = new ArrayList<Dama>();
		for (Character c: cols){
			Dama d = this.getDamy().get(c);
			if (d.getConflict() > 0){
				res.add(d);
			}
		}
		return res;
	}

	private int indexOfCol(char col){
		// Binary search works because cols is sorted 'a' to 'h'; the index is 0 to 7.
		return Arrays.binarySearch(cols, col);
	}
	
	/**
	 * Vypocita pocet konfliktu dane damy na zadanem radku.
	 * 
	 * Spocita ostatni damy na stejnem radku a na vsech 4 diagonalach.
	 * 
	 * @param col sloupec
	 * @param row radek
	 * @return pocet kolizi dane damy.
	 */
	private int calcConflict(char col, int row){
		int res = 0;
		//stejny radek
		for (Character c : cols){
			// The queen itself is skipped, so a lone queen on its row counts 0.
			if (c == col ) continue;
			Dama dter = this.getDamy().get(c);
			if (dter.getRow() == row) res++;
		}

		int i = this.indexOfCol(col);

		//dolni poloha doleva
		int rter = row+1;
		int cter = i-1;
		
		// Bounds keep the walk on the board: rows 1 to 8, column indices 0 to 7.
		while (rter <= 8 && cter >= 0 ){
			Dama dter = this.getDamy().get(cols[cter]);
			if (dter.getRow()==rter ) res++;
			cter--;
			rter++;
		}

		//horni poloha doprava
		rter = row-1;
		cter = i+1;
		while (rter > 0 && cter < 8 ){
			Dama dter = this.getDamy().get(cols[cter]);
			if (dter.getRow() == rter) res++;
			cter++;
			rter--;
		}

		//dolni poloha doprava
		rter = row+1;
		cter = i+1;
		while (rter <= 8 && cter < 8 ){
			Dama dter = this.getDamy().get(cols[cter]);
			if (dter.getRow()==rter) res++;
			cter++;
			rter++;
		}
		//horni poloha doleva
		rter = row-1;
		cter = i-1;
		while (rter > 0 && cter >= 0 ){
			Dama dter = this.getDamy().get(cols[cter]);
			if (dter.getRow() == rter ) res++;
			cter--;
			rter--;
		}

		return res;
	}

	/**
	 * Prepocita poctu konfliktu s ostatnimi damami pro kazdou damu.
	 */
	private void recalcConflicts(){
		for (Character c : cols){
			Dama d = this.getDamy().get(c);
			// Uses the positions of all queens, so it must run only after every column has been
			// filled.
			d.setConflict(calcConflict(d.getCol(), d.getRow()));
		}

	}

		 /**
		 * Vypise soucasny stav na standardni vystup.
		 */
		public void print(){
			for (Character c: cols){
				System.out.print(this.getDamy().get(c)+",");
			}
			System.out.print("\n");
		}
	
		public boolean equals(Object o){
			if (o instanceof State){
				State s = (State) o;
				boolean res = true;
				for (Character c : cols){
					res = res && (this.damy.get(c).equals(s.getDamy().get(c)));
				}
				return res;
			}
			return false;
		}

	public Map<Character, Dama> getDamy() {
		return damy;
	}

	public void setDamy(Map<Character, Dama> damy) {
		this.damy = damy;
	}
		
	public boolean isSolution(){
		// A board is a solution when no queen has a conflict, computed from the stored counts.
		return (this.getConflicting().size() == 0);
	}
}
