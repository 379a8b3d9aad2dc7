package com.tortenix.spanbuilder;

public final class R{
	private R(){}
	//这个类里面是所有string类型的资源id
	public static final class string{
		public static final int app_name=0x7f11002e;

		private string(){}
	}
}
