package de.lanvalix.brokenheart;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
	public static final class string {
		public static final int app_name=0x7f030000;
	}
	public static final class layout {
		public static final int main=0x7f020000;
	}
	public static final class attr {
	}
}
