/*
 * JUnit tests build Compute through defaults, which changes only STMR, T, Bpl and Ppl, then check
 * computeR and computeMOS against expected values within 0.05, or exactly at the MOS limits.
 */
package bc.tom603;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ComputeTest {

	// The G.107 default values, but for the four parameters the cases change
	static Compute defaults(double STMR, double T, double Bpl, double Ppl) {
		return new Compute(8, 2, 65, -70, -64, 35, 35, STMR, 3, 3, T, 110, 1, 0, Bpl, Ppl, 1, 0);
	}

	@Test
	public void defaultsGiveR() {
		assertEquals(93.2, defaults(15, 0, 1, 0).computeR(), 0.05);
	}

	@Test
	public void mosFromR() {
		Compute compute = defaults(15, 0, 1, 0);
		assertEquals(4.41, compute.computeMOS(compute.computeR()), 0.05);
		// R values of -5 and 120 expect exactly 1 and 4.5, with zero tolerance.
		assertEquals(1, compute.computeMOS(-5), 0);
		assertEquals(4.5, compute.computeMOS(120), 0);
	}

	@Test
	public void delayAndLossLowerR() {
		assertEquals(54.74, defaults(15, 300, 4.3, 1).computeR(), 0.05);
	}

	@Test
	public void stmrBranches() {
		// STMR 25 and 5 lie on either side of the default 15, each with a delay T of 100.
		assertEquals(86.99, defaults(25, 100, 1, 0).computeR(), 0.05);
		assertEquals(86.80, defaults(5, 100, 1, 0).computeR(), 0.05);
	}

}
