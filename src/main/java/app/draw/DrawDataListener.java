/*
 * Passes content parsed from slide XML on to a DrawDataManager. Shapes, pictures and text each
 * become one addDrawData call with an empty first argument and exactly one of the path, image or
 * text arguments set. Step commands go to addDocAction and video commands go to addVideoAction.
 */
package app.draw;

/**
 * 解析到xml之后，绘图数据监听者
 * */
public class DrawDataListener implements SlideSaxHandler.ContentListener {
    private DrawDataManager mDrawDataManager;


    public DrawDataListener(DrawDataManager downBoard) {
        mDrawDataManager = downBoard;
    }

    @Override
    public void onShapeParsed(String fromId, EditablePath editablePath, String toId,
            float translateX, float translateY, double startTime) {
        // The from and to ids given by the parser are not passed on; only the path, the position
        // offsets and the start time are.
        mDrawDataManager.addDrawData("",
                editablePath, null, null, translateX, translateY, startTime);
    }

    @Override
    public void onPictureParsed(SlideImage slideImage, QuestionType type, String pictureId,
            float translateX, float translateY, double startTime) {
        // The question type and picture id are dropped, and the text id is dropped the same way
        // below.
        mDrawDataManager.addDrawData("", null, slideImage, null, translateX, translateY, startTime);
    }

    @Override
    public void onTextParsed(TextItem textItem, String textId, float translateX,
            float translateY, double startTime) {
        mDrawDataManager.addDrawData("", null, null, textItem, translateX, translateY, startTime);
    }

    @Override
    public void onStepParsed(PowerCommand cmd, double time) {
        mDrawDataManager.addDocAction(cmd, time, false);
    }

    @Override
    public void onVideoParsed(PlaybackCommand cmd) {
        mDrawDataManager.addVideoAction(cmd, true, false);
    }
}
