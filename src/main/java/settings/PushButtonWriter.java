package settings;

/**
 * Adds no methods, so all behavior comes from LessonElementAdapter.
 */
public class PushButtonWriter extends LessonElementAdapter {

	private static final int LD = 45088;
	private static final String string = "";

}
