/*
 * Opens an XML pull parser over the given stream, reads its first event type, logs the stream and
 * parser, and returns false. The trailing Continuation parameter gives parse the shape of a Kotlin
 * suspend function that returns Boolean.
 */
package ai.garsato.ad.vast.task;

import ai.garsato.ad.util.NLog;

import android.util.Xml;

import java.io.InputStream;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import kotlin.coroutines.Continuation;

public final class VastJwtTask {
    public final static VastJwtTask INSTANCE = new VastJwtTask();

    private VastJwtTask() {}

    public final Object parse(InputStream inputStream, Continuation<? super Boolean> $completion) throws XmlPullParserException {
        XmlPullParser parser = Xml.newPullParser();
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
        // A null encoding makes the parser detect the encoding from the stream itself.
        parser.setInput(inputStream, null);

        parser.getEventType();


        NLog.Companion.e("##### VastJwtTask.. : " + "xml:" + inputStream) ;
        NLog.Companion.i("-----------------------");
        NLog.Companion.e("#### VastJwtTask.. : " + "parser:" + parser) ;

        return false;
    }
}
