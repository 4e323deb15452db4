package com.melsario.doodlingapp.network;

import java.io.IOException;

import okhttp3.Call;
import com.melsario.doodlingapp.network.Callback;
import okhttp3.Response;

public final class ApiClient$1 implements Callback {

    final ApiClient client
            ;

    public ApiClient$1(ApiClient apiClient) {
        this.client = apiClient;
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        if (response.b()) {
            this.client.deliver(response.g.d());
        } else {
            this.client.deliver(null);
        }
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        this.client.deliver(null);
    }
}
