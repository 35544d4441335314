package app.service;

public interface ServiceCallback {
    void invoke(Object result);
}
