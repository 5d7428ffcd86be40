package ir.drararia.SalatKid;

public class Utilities {

	/**
	 * Percent of the recitation played, 0 to 100
	 * */
	public int getProgressPercentage(long currentDuration, long totalDuration) {
		// Example: 500 of 1000 ms gives 50.
		return (int) (((double) currentDuration) / totalDuration * 100);
	}

	/**
	 * Position in milliseconds for a seek bar percent
	 * */
	public int progressToTimer(int progress, int totalDuration) {
		// Example: 80 of 1000 ms gives 800.
		return (int) ((((double) progress) / 100) * totalDuration);
	}
}
