package org.litepal.parser;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import data.orm.ContextHolder;

import org.litepal.exceptions.DatabaseGenerateException;

/**
 * Stand-in for LitePal's settings (library not served): reads assets/litepal.xml, which
 * names the database (dbname) and the model classes to map (list/mapping).
 */
public class LitePalAttr {
    private static LitePalAttr instance;
    private String dbName;
    private final List<String> classNames = new ArrayList<>();

    /**
     * Read once, from the assets of ContextHolder's context.
     */
    public static synchronized LitePalAttr getInstance() {
        if (instance == null) {
            LitePalAttr settings = new LitePalAttr();
            settings.read(ContextHolder.context);
            instance = settings;
        }
        return instance;
    }

    private void read(Context context) {
        try (InputStream in = context.getAssets().open("litepal.xml")) {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            // Only the dbname and mapping tags are read here; the version tag, and any others that
            // LitePal itself reads from litepal.xml, are passed over.
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    if ("dbname".equals(parser.getName())) {
                        dbName = parser.getAttributeValue(null, "value");
                    } else if ("mapping".equals(parser.getName())) {
                        classNames.add(parser.getAttributeValue(null, "class"));
                    }
                }
            }
        } catch (IOException | XmlPullParserException e) {
            throw new DatabaseGenerateException("can not read litepal.xml: " + e.getMessage());
        }
    }

    /**
     * The names of the mapped model classes.
     */
    public List<String> getClassNames() {
        return classNames;
    }

    public String getDbName() {
        return dbName;
    }
}
