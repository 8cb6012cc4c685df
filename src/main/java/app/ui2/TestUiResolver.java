/*
 * Picks a resource id by adding a suffix, chosen by the public testUiType field, to a base name.
 * The field starts as DEFAULT, and callers can change it before resolving.
 */
package app.ui2;

import android.content.Context;

import com.tornevo.core.model.TestUiTypes;

import app.util.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class TestUiResolver {
    public TestUiTypes testUiType = TestUiTypes.DEFAULT;

    public TestUiResolver() {
    }

    public final int resolveUiResource(String baseName, Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int quizResourceId;

        // For example, baseName "quiz" with KVS looks up "quiz_ui2", while DEFAULT uses "quiz"
        // unchanged. A null testUiType makes this switch throw NullPointerException.
        switch (this.testUiType) {
            case CTET: {
                quizResourceId = AppUtils.getResourceId(context, baseName + "_ui1");
                break;
            }
            case KVS: {
                quizResourceId = AppUtils.getResourceId(context, baseName + "_ui2");
                break;
            }
            case GATE: {
                quizResourceId = AppUtils.getResourceId(context, baseName + "_ui3");
                break;
            }
            case DEFAULT:
            default: {
                quizResourceId = AppUtils.getResourceId(context, baseName);
                break;
            }
        }
        return quizResourceId;
    }
}
