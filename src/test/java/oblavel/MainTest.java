/*
 * Checks what the min-conflict search prints by capturing standard output and matching the printed
 * board and depth. output swaps System.out for an in-memory stream, runs the action, then restores
 * the original stream. search feeds a start board to minConflict through output.
 */
package oblavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class MainTest {

	private static String output(Runnable run){
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		// Autoflush makes printed lines reach the buffer before toString reads it.
		System.setOut(new PrintStream(buffer, true));
		try {
			run.run();
		} finally {
			System.setOut(out);
		}
		return buffer.toString();
	}

	private static String search(State start){
		return output(() -> new Main().minConflict(start));
	}

	@Test
	public void programSolvesTheAssignmentAndThreeConflictBoards(){
		String out = output(() -> Main.main(new String[0]));
		assertTrue(out, out.contains("Mame reseni:\na7,b4,c2,d5,e8,f1,g3,h6,\nhloubka: 2"));
		assertTrue(out, out.contains("Mame reseni:\na1,b7,c4,d6,e8,f2,g5,h3,\nhloubka: 3"));
	}

	/**
	 * The timeout turns a runaway search into a failure instead of a hang.
	 */
	@Test(timeout = 60000)
	public void searchFromTheHardBoardFindsTheShallowestSolution(){
		String out = search(new State(State.Type.HARD));
		assertTrue(out, out.contains("a8,b7,c6,d5,e4,f2,g2,h1,"));
		assertTrue(out, out.endsWith("Mame reseni:\na3,b5,c7,d1,e4,f2,g8,h6,\nhloubka: 6\n"));
	}

	@Test
	public void searchFromASolutionStopsAtDepthZero(){
		String out = search(StateTest.board("a7,b4,c2,d5,e8,f1,g3,h6"));
		assertTrue(out, out.endsWith("Mame reseni:\na7,b4,c2,d5,e8,f1,g3,h6,\nhloubka: 0\n"));
	}

	@Test
	public void searchWithNoMoveReturnsWithoutAResult(){
		// The expected text is only the start header and board, so the search prints no result.
		String out = search(StateTest.board("a3,b6,c3,d7,e4,f1,g8,h2"));
		assertEquals("STARTING min-conflict:\na3,b6,c3,d7,e4,f1,g8,h2,\n\n", out);
	}
}
