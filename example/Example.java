import bc.tom603.Compute;

public class Example {

	public static void main(String[] args) {
		// The G.107 default values, in the constructor's order
		Compute compute = new Compute(8, 2, 65, -70, -64, 35, 35, 15, 3, 3, 0, 110, 1, 0, 1, 0, 1, 0);
		// MOS is derived from R, so R is computed first and passed in.
		double R = compute.computeR();
		System.out.printf("R = %.2f%nMOS = %.2f%n", R, compute.computeMOS(R));
	}

}
