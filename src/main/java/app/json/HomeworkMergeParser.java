/*
 * Builds one list that mixes homework items and quiz tasks parsed from the same JSON, ordered by a
 * numeric key: each ExerciseItem's duration and each QuizTask's rank. Both lists are walked from
 * their last element toward the first, taking the entry with the smaller key at each step. The
 * output is therefore ascending when each input is stored in descending key order.
 */
package app.json;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

import app.json.mapper.QuizParser;
import app.json.parser.AbstractParser;
import app.lesson.model.QuizTask;
import com.nordabex.android.core.model.Validatable;
import com.nordabex.android.student.ui.model.api.ExerciseItem;

public class HomeworkMergeParser extends AbstractParser<Validatable> {
    @Override
    public List<Validatable> parseList(String json) throws JSONException {
        List<Validatable> list = new ArrayList<Validatable>();
        QuizParser quizParser = new QuizParser();
        List<ExerciseItem> items = new HomeworkListParser().parseList(json);
        List<QuizTask> tasks = quizParser.parseList(json);
        int index1 = items.size() - 1;
        int index2 = tasks.size() - 1;
        int index = 0;
        // Merge both lists from their ends, skipping entries whose key is 0
        while (index1 >= 0 && index2 >= 0) {
            int time1 = items.get(index1).getDuration();
            int time2 = tasks.get(index2).getRank();
            // Ties go to the homework item. Trace with durations [30, 10] and ranks [20, 0]: rank
            // 0 is dropped, then 10, 20 and 30 are appended in that order.
            if (time1 <= time2) {
                if (time1 == 0) {
                    index1--;
                } else {
                    // index always equals the list size, so add(index++, ...) appends to the end.
                    list.add(index++, items.get(index1--));
                }
            } else {
                if (time2 == 0) {
                    index2--;
                } else {
                    list.add(index++, tasks.get(index2--));
                }
            }
        }
        while (index1 >= 0) {
            if (items.get(index1).getDuration() == 0) {
                index1--;
            } else {
                list.add(index++, items.get(index1--));
            }
        }
        while (index2 >= 0) {
            if (tasks.get(index2).getRank() == 0) {
                index2--;
            } else {
                list.add(index++, tasks.get(index2--));
            }
        }
        return list;
    }
}
