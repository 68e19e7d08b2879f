package Functional_Areas;

/**
 * The root functional area. No application keyword is defined yet, so each call reports its keyword
 * and the arguments that are set, in order, on one line.
 */
public class Functional_Area_Root {
	public Functional_Area_Root() {
	}
	public void CallKeyword(String kWord, String[] argList) {
		StringBuilder line = new StringBuilder(kWord);
		for (String arg : argList) {
			if (arg != null) {
				line.append(" ").append(arg);
			}
		}
		System.out.println(line);
	}
}
