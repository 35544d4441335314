package app.progress;

import cm.s_2;

import java.io.IOException;

public class ProgressInterceptor implements s_2 {
    private ProgressListener2 listener;
    public ProgressInterceptor(ProgressListener2 listener) {
        this.listener = listener;
    }

    @Override
    public cm.z_2 a(s_2.a_2 chain) throws IOException {
        if(chain == null) return null;
        cm.z_2 originalResponse = chain.b(chain.a());
        // Rebuilds the response with a wrapped body so that reading it reports progress to
        // listener.
        return originalResponse.a_6()
                .a(new ProgressResponseBody(originalResponse.a_5(), listener))
                .e();
    }
}
