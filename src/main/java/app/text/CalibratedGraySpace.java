package app.text;

/**
 * CalGray, shown as DeviceGray.
 */
class CalibratedGraySpace extends GraySpace {

    @Override
    int getMode() { return 1; }
}
