package org.teleal.cling.model.types;

/* Stand-in for the Cling UPnP library (org.teleal.cling, no registry serves it): only what the project calls. */
public class UnsignedIntegerFourBytes {
	private final long value;

	public UnsignedIntegerFourBytes(long value) {
		if (value < 0 || value > 0xFFFFFFFFL) {
			throw new NumberFormatException("not a four-byte unsigned integer: " + value);
		}
		this.value = value;
	}

	public Long getValue() {
		return value;
	}

	/** The next value, wrapping past the largest one to zero. */
	public UnsignedIntegerFourBytes increment() {
		return new UnsignedIntegerFourBytes(value == 0xFFFFFFFFL ? 0 : value + 1);
	}

	@Override
	public String toString() {
		return Long.toString(value);
	}
}
