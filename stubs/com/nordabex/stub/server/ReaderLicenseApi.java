/*
 * Part of the stand-in tutoring server (see TutorServer): the PDF reader's licence service (register, activate,
 * deactivate, checkForUpdates under reader/), which can't be had here. It always refuses: the reply is the
 * service's XML, <response><result>Error</result><msg>...</msg></response>.
 */
package com.nordabex.stub.server;

public class ReaderLicenseApi {

    public static void register(final TutorServer s) {
        for (String action : new String[]{"register", "activate", "deactivate", "checkForUpdates"}) {
            s.on("reader/" + action + "/", call -> ("<response><result>Error</result><msg>The " + action
                    + " request was refused: no licence key is registered.</msg></response>").getBytes("UTF-8"));
        }
    }
}
