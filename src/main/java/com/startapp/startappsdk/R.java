package com.startapp.startappsdk;

public final class R
{
	private R()
	{
		// this is to avoid instantiation
	}

	public static final class integer
	{
		public static int com_startapp_sdk_aar = 0x7f060000;

		private integer()
		{
			// this is to avoid instantiation
		}
	}

	public static final class layout
	{
		public static int com_startapp_sdk_webview = 0x7f070001;

		private layout()
		{
			// this is to avoid instantiation
		}
	}
}
