package com.welrelor;

/**
 * Wrapper class for application resources.
 *
 * Resources allow separating application code from internationalization, theming,
 * and target specific configuration. For example they allow creating specific resources for
 * different languages, themes, or likewise.
 */
public final class R {

	private R() {
		// Prevents instantiation
	}

	/**
	 * Color resources.
	 */
	public static final class color {

		private color() {
			// Prevents instantiation
		}

		// Resources of type color.

		public static int genre = 0x7f020002;

		public static int list_divider = 0x7f020003;

		public static int list_row_end_color = 0x7f020004;

		public static int list_row_hover_end_color = 0x7f020005;

		public static int list_row_hover_start_color = 0x7f020006;

		public static int list_row_start_color = 0x7f020007;

		public static int year = 0x7f02000c;
	

	}

	/**
	 * Dimension resources.
	 */
	public static final class dimen {

		private dimen() {
			// Prevents instantiation
		}

		// Resources of type dimen.

		public static int activity_horizontal_margin = 0x7f030000;

		public static int genre = 0x7f030008;

		public static int rating = 0x7f030018;

		public static int title = 0x7f030019;

		public static int year = 0x7f03001a;
	

	}

	/**
	 * Drawable resources.
	 */
	public static final class drawable {

		private drawable() {
			// Prevents instantiation
		}

		// Resources of type drawable.

		public static int audio = 0x7f040000;

		public static int audioold = 0x7f040001;

		public static int b = 0x7f040002;

		public static int banner = 0x7f040003;

		public static int banner2 = 0x7f040004;

		public static int bg = 0x7f040005;

		public static int c = 0x7f040006;

		public static int corner = 0x7f040007;

		public static int doc = 0x7f040008;

		public static int down = 0x7f040009;

		public static int download = 0x7f04000a;

		public static int downloaders = 0x7f04000b;

		public static int file_icon = 0x7f04000c;

		public static int folder = 0x7f04000d;

		public static int folder1 = 0x7f04000e;

		public static int folder2 = 0x7f04000f;

		public static int ic_launcher_background = 0x7f040010;

		public static int icon = 0x7f040011;

		public static int list_row_bg = 0x7f040012;

		public static int list_row_bg_hover = 0x7f040013;

		public static int list_row_selector = 0x7f040014;

		public static int list_view_background = 0x7f040015;

		public static int search = 0x7f040022;

		public static int shape = 0x7f040023;

		public static int video = 0x7f040024;
	

	}

	/**
	 * Identifier resources.
	 */
	public static final class id {

		private id() {
			// Prevents instantiation
		}

		// Resources of type id.

		public static int audio = 0x7f050028;

		public static int downloads = 0x7f05002e;

		public static int duration = 0x7f05002f;

		public static int list1 = 0x7f05003a;

		public static int list_image = 0x7f05003b;

		public static int path = 0x7f050040;

		public static int search_et = 0x7f050044;

		public static int startAppBanner = 0x7f050045;

		public static int text1 = 0x7f050054;

		public static int thumbnail = 0x7f050056;

		public static int title = 0x7f050058;
	

	}

	/**
	 * Layout resources.
	 */
	public static final class layout {

		private layout() {
			// Prevents instantiation
		}

		// Resources of type layout.

		public static int activity_main = 0x7f070000;

		public static int convertedaudio = 0x7f070002;

		public static int list = 0x7f070004;

		public static int list_downloads = 0x7f070005;

		public static int list_row = 0x7f070006;
	

	}

	/**
	 * Menu resources.
	 */
	public static final class menu {

		private menu() {
			// Prevents instantiation
		}

		// Resources of type menu.

		public static int main = 0x7f080000;
	

	}

	/**
	 * Mipmap resources.
	 */
	public static final class mipmap {

		private mipmap() {
			// Prevents instantiation
		}

		// Resources of type mipmap.

		public static int ic_launcher = 0x7f090000;

		public static int ic_launcher_foreground = 0x7f090001;

		public static int ic_launcher_round = 0x7f090002;
	

	}

	/**
	 * String resources.
	 */
	public static final class string {

		private string() {
			// Prevents instantiation
		}

		// Resources of type string.

		public static int action_settings = 0x7f0a0000;

		public static int app_name = 0x7f0a0002;

		public static int hello_world = 0x7f0a000b;
	

	}

	/**
	 * Style resources.
	 */
	public static final class style {

		private style() {
			// Prevents instantiation
		}

		// Resources of type style.

		public static int AppBaseTheme = 0x7f0b0000;

		public static int AppTheme = 0x7f0b0001;
	

	}

	/**
	 * Xml resources.
	 */
	public static final class xml {

		private xml() {
			// Prevents instantiation
		}

		// Resources of type xml.

		public static int file_paths = 0x7f0d0000;
	

	}

}
