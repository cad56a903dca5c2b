package ir.pririvik.stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import static org.junit.Assert.assertEquals;

public class StubServerTest {
    private final HttpClient client = HttpClient.newHttpClient();
    private StubServer server;

    private HttpResponse<String> call(String method, String path, String body, String token) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + server.port() + path))
                .header("Content-Type", "application/json").header("DeviceKey", "0f000000-0000-4000-8000-000000000001")
                .method(method, body == null ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        if (token != null) request.header("Authorization", "Bearer " + token);
        return client.send(request.build(), HttpResponse.BodyHandlers.ofString());
    }

    @Test
    public void otpLoginThenAuthorisedRequestThenRefresh() throws Exception {
        server = StubServer.start(0);
        try {
            assertEquals(200, call("POST", "/api/Auth/SendOtp", "{\"phoneNumber\":\"09120000001\"}", null).statusCode());
            String login = "{\"key\":\"0f000000-0000-4000-8000-000000000001\",\"deviceName\":\"Test\",\"phoneNumber\":\"09120000001\",\"otpCode\":";
            assertEquals(401, call("POST", "/api/Auth/OtpLogin", login + "1}", null).statusCode());
            HttpResponse<String> ok = call("POST", "/api/Auth/OtpLogin", login + server.otpCodes.get("09120000001") + "}", null);
            JsonObject tokens = JsonParser.parseString(ok.body()).getAsJsonObject();

            HttpResponse<String> profile = call("GET", "/api/Profile", null, tokens.get("accessToken").getAsString());
            assertEquals("Sara Test", JsonParser.parseString(profile.body()).getAsJsonObject().get("name").getAsString());
            assertEquals(401, call("GET", "/api/Profile", null, "wrong").statusCode());

            String refresh = "{\"refreshToken\":\"" + tokens.get("refreshToken").getAsString() + "\"}";
            JsonObject renewed = JsonParser.parseString(call("POST", "/api/Auth/RefreshToken", refresh, null).body()).getAsJsonObject();
            assertEquals(401, call("GET", "/api/Profile", null, tokens.get("accessToken").getAsString()).statusCode());
            assertEquals(401, call("POST", "/api/Auth/RefreshToken", refresh, null).statusCode());
            assertEquals(200, call("GET", "/api/Course/Purchased", null, renewed.get("accessToken").getAsString()).statusCode());
        } finally {
            server.stop();
        }
    }
}
