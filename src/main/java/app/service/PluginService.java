package app.service;

/**
 * An optional module driven by string commands; execute answers whether it handled them.
 */
public abstract class PluginService {
    public abstract boolean execute(String[] commands);
}
