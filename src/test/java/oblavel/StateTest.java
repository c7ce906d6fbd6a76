package oblavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

public class StateTest {

	/** Builds a board from text such as "a7,b4,c2,d5,e8,f1,g3,h6". */
	static State board(String queens){
		Map<Character, Dama> damy = new TreeMap<Character, Dama>();
		for (String q : queens.split(",")){
			// The row is the single digit after the column letter; the TreeMap keeps columns
			// ordered a to h.
			damy.put(q.charAt(0), new Dama(q.charAt(0), q.charAt(1) - '0', 0));
		}
		return new State(damy);
	}

	@Test
	public void countsConflictsOnTheRowAndAllFourDiagonals(){
		// d4 meets a4 on its row and b6, g1, e5, c3 on its four diagonals.
		State s = board("a4,b6,c3,d4,e5,f8,g1,h2");
		// Each pair is counted on both queens: the total 18 is nine conflicting pairs.
		int[] expected = {1, 2, 2, 5, 3, 0, 3, 2};
		for (int i = 0; i < 8; i++){
			assertEquals("column " + (char) ('a' + i), expected[i], s.getDamy().get((char) ('a' + i)).getConflict());
		}
		assertFalse(s.isSolution());
		assertTrue(board("a7,b4,c2,d5,e8,f1,g3,h6").isSolution());
	}

	@Test
	public void successorsMoveConflictingQueensToTheirBestOtherRowsKeepingTies(){
		// b3, c4, e4 and h7 conflict: c4 has one strictly better row, b3 and h7 only ties,
		// e4 a better row; a queen's own row is never kept.
		List<String> next = new ArrayList<String>();
		// Expected order is by column, then row ascending within a column.
		for (State s : new State(State.Type.SOFT).getNext()){
			next.add(s.getDamy().values().toString());
		}
		assertEquals(List.of(
				"[a1, b8, c4, d6, e4, f2, g5, h7]",
				"[a1, b3, c8, d6, e4, f2, g5, h7]",
				"[a1, b3, c4, d6, e8, f2, g5, h7]",
				"[a1, b3, c4, d6, e4, f2, g5, h3]",
				"[a1, b3, c4, d6, e4, f2, g5, h5]",
				"[a1, b3, c4, d6, e4, f2, g5, h8]"), next);
	}

	@Test
	public void boardsWithTheSameQueensAreEqual(){
		assertEquals(new State(State.Type.HARD), new State(State.Type.HARD));
		// Equality depends only on queen positions, not on the Type used to build the board.
		assertEquals(new State(State.Type.DEFAULT), new State(State.Type.GEN));
		assertEquals(new State(State.Type.DEFAULT), board("a7,b4,c2,d5,e8,f6,g3,h1"));
		assertNotEquals(new State(State.Type.DEFAULT), new State(State.Type.SOFT));
	}
}
