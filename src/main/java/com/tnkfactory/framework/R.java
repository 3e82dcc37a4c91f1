package com.tnkfactory.framework;

public final class R {
	private R() {
	}

	public static final class color {
		private color() {
		}
	}

	public static final class string {
		private string() {
		}
	}
}
