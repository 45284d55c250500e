/*
 * Reads a remote-controller XML file with a pull parser and turns it into a RemoteController. A
 * remote_controller start tag creates the object, and its id, frequency and type children are
 * parsed as integers. Each ext element inside exts becomes an Exts holding an integer tag and a
 * string value. Each Exts joins the list when its ext tag closes, and the list is attached when
 * remote_controller closes, so the file's content must come in that nesting order.
 */
package com.pelreren.iehp.smart.shkit.activity.infrared;

import android.util.Xml;

import com.pelreren.iehp.smart.shkit.bean.RemoteController;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

class PullXmlUtil {
    /**
     * Returns the last remote_controller read, or null when the file has none. A missing file,
     * malformed XML, or a non-numeric id, frequency, type or tag throws to the caller.
     */
    RemoteController pull2xml(String path) throws Exception {
        RemoteController remoteController = null;
        List<RemoteController.Exts> extsList = null;
        RemoteController.Exts exts = null;
        XmlPullParser parser = Xml.newPullParser();//由android.util.Xml创建一个XmlPullParser实例
        // The stream is opened outside the try, so a failure to open leaves nothing to close; once
        // it is open, the finally block closes it on every path.
        FileInputStream in = new FileInputStream(new File(path));
        try {
        parser.setInput(in, "utf-8");//设置输入流 并指明编码方式
        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    break;
                case XmlPullParser.START_TAG:
                    // Tags are matched by name alone, whatever element encloses them, so an id tag
                    // anywhere after remote_controller sets the controller's id.
                    if ("remote_controller".equals(parser.getName())) {
                        remoteController = new RemoteController();
                    } else if ("id".equals(parser.getName())) {
                        // nextText reads the element's text and leaves the parser on that
                        // element's end tag, from which the next call to next moves on.
                        remoteController.setId(Integer.parseInt(parser.nextText()));
                    } else if ("frequency".equals(parser.getName())) {
                        remoteController.setFrequency(Integer.parseInt(parser.nextText()));
                    } else if ("type".equals(parser.getName())) {
                        remoteController.setType(Integer.parseInt(parser.nextText()));
                    } else if ("exts".equals(parser.getName())) {
                        extsList = new ArrayList<>();
                    } else if ("ext".equals(parser.getName())) {
                        exts = new RemoteController.Exts();
                    } else if ("tag".equals(parser.getName())) {
                        exts.setTag(Integer.parseInt(parser.nextText()));
                    } else if ("value".equals(parser.getName())) {
                        exts.setValue(parser.nextText());
                    }
                    break;
                case XmlPullParser.END_TAG:
                    if ("ext".equals(parser.getName())) {
                        extsList.add(exts);
                    } else if ("remote_controller".equals(parser.getName())) {
                        remoteController.setExtsList(extsList);
                    }
                    break;
                case XmlPullParser.END_DOCUMENT:
                    break;
            }
            eventType = parser.next();
        }
        return remoteController;
        } finally {
            in.close();
        }
    }
}
