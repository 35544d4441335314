package app.text;

import app.text2.CommandSink;

/**
 * Multi-frame image sources that are loaded and rewound as a whole. No decoder of this kind is part of this build.
 */
abstract class ByteFrameSource extends GraySource {

    abstract void rewind(CommandSink sink);

    abstract void load(CommandSink sink);
}
