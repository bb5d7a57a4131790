package co.enhance.core;

/** The person's consent to the use of their data, as each SDK holds it. */
public final class DataConsent {

	public enum Status {
		OPTED_IN,
		OPTED_OUT
	}

	/** How an SDK is told the consent. */
	public enum Type {
		API
	}

	/**
	 * Only holds the two enums and is never instantiated.
	 */
	private DataConsent() {
	}
}
