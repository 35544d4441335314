// Stand-in for the Doubango NGN stack's media types of a call.
package org.fenvavia.ngn.media;

public enum NgnMediaType {
    None, Audio, Video, AudioVideo
}
