package app.json.mapper;

import app.json.parser.AbstractParser;
import app.lesson.model.IntroVideo;

import org.json.JSONException;
import org.json.JSONObject;

public class IntroVideoParser extends AbstractParser {

    @Override
    public Object parseSingle(String json) throws JSONException {
        return parseIntroVideo(json);
    }

    public IntroVideo parseIntroVideo(String json) throws JSONException {
        JSONObject root = new JSONObject(json);
        JSONObject object = root.optJSONObject("intro_video");
        // An IntroVideo is always returned. Without intro_video, its fields stay at the object's
        // own values instead of the result being null.
        IntroVideo video = new IntroVideo();
        if (object != null) {
            video.setUrl(object.optString("video_url"));
            video.setStatus(object.optInt("video_status"));
            video.setVideoQuality(object.optInt("distance_time"));
        }
        return video;
    }
}
