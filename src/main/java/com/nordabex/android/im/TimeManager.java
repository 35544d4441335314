/*
 * Estimates how far the server clock is from the local clock. createRequest records the send time
 * and builds a TimeIq addressed to the server part of the request's recipient. computeOffset
 * compares the reply's utc time with the midpoint of send and receive and stores the difference,
 * which getOffset returns. TimeIq carries the utc and tzo strings, TimeIqProvider fills them from
 * a parser, and TimeIqListener logs matching packets.
 */
package com.nordabex.android.im;

import android.text.TextUtils;
import android.util.Log;

import com.nordabex.android.download.Logger;
import com.nordabex.android.im.packet.ServerTimeRequest;

import java.util.Date;

import org.xmlpull.v1.XmlPullParser;

public final class TimeManager {
    private long mStart;
    /**
     * Server time minus local time in milliseconds; 0 until a reply with a readable date arrives.
     */
    private long mDiff = 0;

    public TimeManager() {

    }

    /**
     * Must come before computeOffset, which reads mStart.
     */
    public TimeIq createRequest(ServerTimeRequest request) {
        mStart = System.currentTimeMillis();
        Logger.debug("time manager mStart: " + mStart);

        TimeIq iq = new TimeIq();
        String to = request.getTo();
        String server = to.substring(to.indexOf("@") + 1);

        iq.g(request.getId());
        iq.f(server);
        return iq;
    }

    public void computeOffset(TimeIq result) {
        long end = System.currentTimeMillis();
        // use the average between start and end
        long local = (mStart + end) / 2;
        Logger.debug("time manager local: " + local);

        Date date = result.getDate();
        if (date != null) {
            // Example: a start of 1000 and an end of 1200 give local 1100, and a server time of
            // 1500 gives an offset of 400. A null date leaves the previous offset in place.
            mDiff = date.getTime() - local;
            Logger.debug("time manager diff: " + mDiff);
        } else {
            Logger.debug("time manager diff: null");
        }
    }

    public long getOffset() {
        return mDiff;
    }

    public static class TimeIq extends org.jivesoftware.a.c.d_2 {
        private String utc;

        private String tzo;

        public Date getDate() {
            Date date = null;

            // A missing or unparseable utc yields null.
            if (utc != null) {
                try {
                    date = ElementParser.parseDate(utc);
                } catch (Exception e) {
                    Log.e("time manager get", "Error getting local time");
                }
            }
            return date;
        }

        public void setUtc(String utc) {
            this.utc = utc;
        }

        public void setTzo(String tzo) {
            this.tzo = tzo;
        }

        @Override
        public String a_6() {
            StringBuilder sb = new StringBuilder();
            sb.append("<time xmlns='urn:xmpp:time'");
            if (utc != null) {
                sb.append(">");
                sb.append("<utc>").append(utc).append("</utc>");
                sb.append("<tzo>").append(tzo).append("</tzo>");
                sb.append("</time>");
            } else {
                sb.append("/>");
            }
            return sb.toString();
        }

        public static final class TimeIqProvider implements org.jivesoftware.a.d.b_2 {
            @Override
            public org.jivesoftware.a.c.d_2 a(XmlPullParser parser) throws Exception {
                TimeIq iq = new TimeIq();
                iq.a(org.jivesoftware.a.c.d_2.a_2.c);

                // <iq from='capulet.lit'
                // to='juliet@capulet.lit/chamber'
                // id='time_1'
                // type='result'>
                // <time xmlns='urn:xmpp:time'>
                // <tzo>-06:00</tzo>
                // <utc>2006-12-19T17:58:35Z</utc>
                // </time>
                // </iq>

                int i = 0;
                int j = 0;
                int eventType;
                // Reads until two utc or tzo elements have been seen, until a sixth other named
                // event, or until an event with no name, such as text or the end of the document.
                do {
                    eventType = parser.next();
                    Logger.debug("time manager " + eventType + " " + parser.getName());
                    if (TextUtils.isEmpty(parser.getName())) {
                        break;
                    }
                    if (parser.getName().equals("utc")) {
                        iq.setUtc(parser.nextText());
                        ++i;
                    } else if (parser.getName().equals("tzo")) {
                        iq.setTzo(parser.nextText());
                        ++i;
                    } else {
                        ++j;
                    }
                } while (i < 2 && j <= 5);
                Logger.debug("time manager parse: " + iq.e());
                return iq;
            }
        }
    }

    public static final class TimeIqListener extends org.jivesoftware.a.b.h {

        public TimeIqListener() {
            super(TimeIq.class);
        }

        @Override
        public boolean a(org.jivesoftware.a.c.f packet) {
            Logger.debug("time manager: " + packet.e());
            return true;
        }
    }
}
