package app.draw;

/**
 * A timed courseware (slide document) command of a lesson script: open a document on a screen,
 * go to a slide step, or change the state of a slide's media.
 */
public class PowerCommand {
	public String action;
	public String key;
	public String url;
	public float x;
	public float y;
	public float width;
	public float height;
	public int pageNumber;
	public int stepIndex;
	public String pageKey;
	public boolean isBack;
	public long delay;

	public PowerCommand() {
	}

	/**
	 * A command for the given screen: x is the screen's left edge in 1024-wide screen units.
	 */
	public PowerCommand(String action, String url, int screen) {
		this.action = action;
		this.url = url;
		this.key = url;
		this.x = screen * PageLayers.defaultWidth;
	}

	public static boolean isMediaAction(String action) {
		return "play".equals(action) || "pause".equals(action) || "stop".equals(action);
	}
}
