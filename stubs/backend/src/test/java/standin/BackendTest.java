package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

public class BackendTest {
    private static Backend backend;

    @BeforeClass
    public static void start() throws Exception {
        backend = new Backend(0);
    }

    @AfterClass
    public static void stop() {
        backend.stop();
    }

    private static String post(String path, String body) throws Exception {
        HttpRequest r = HttpRequest.newBuilder(URI.create(backend.url() + path))
                .header("Content-Type", "application/json; charset=utf-8")
                .POST(HttpRequest.BodyPublishers.ofString(body)).build();
        return HttpClient.newHttpClient().send(r, HttpResponse.BodyHandlers.ofString()).body();
    }

    private static JsonObject json(String path, String body) throws Exception {
        return JsonParser.parseString(post(path, body)).getAsJsonObject();
    }

    @Test
    public void loginChecksPasswordAndSmsCode() throws Exception {
        JsonObject ok = json("api/app/ghome/auth/login.do", "{\"mobile\":\"13800000001\",\"type\":\"01\",\"content\":\"abc12345\"}");
        assertEquals(10000, ok.get("code").getAsInt());
        assertEquals("session-10001", ok.getAsJsonObject("result").get("sessionId").getAsString());
        JsonObject wrong = json("api/app/ghome/auth/login.do", "{\"mobile\":\"13800000001\",\"type\":\"01\",\"content\":\"nope\"}");
        assertEquals(-10002, wrong.get("code").getAsInt());
        JsonObject sms = json("api/app/ghome/auth/login.do", "{\"mobile\":\"13800000001\",\"content\":\"123456\"}");
        assertEquals(10000, sms.get("code").getAsInt());
        assertEquals(-10001, json("api/app/ghome/parking/getUserPlateV2.do", "{\"head\":{\"sessionId\":\"old\"}}").get("code").getAsInt());
    }

    @Test
    public void addedItemListsEditsAndDeletes() throws Exception {
        String list = "api/app/ghome/parking/getUserPlateV2.do";
        String operate = "api/app/ghome/parking/operateUserPlate.do";
        int before = json(list, "{}").getAsJsonObject("result").getAsJsonArray("cars").size();
        json(operate, "{\"action\":\"ADD\",\"plate\":\"粤B12345\",\"parkCode\":\"PK01\"}");
        assertEquals(before + 1, json(list, "{}").getAsJsonObject("result").getAsJsonArray("cars").size());
        assertEquals(0, json(list, "{\"parkCode\":\"PK02\"}").getAsJsonObject("result").getAsJsonArray("cars").size());
        json(operate, "{\"action\":\"EDIT\",\"plate\":\"粤B12345\",\"carColor\":\"红\"}");
        assertTrue(json(list, "{\"parkCode\":\"PK01\"}").toString().contains("红"));
        json(operate, "{\"action\":\"DELETE\",\"plate\":\"粤B12345\"}");
        assertFalse(json(list, "{}").toString().contains("粤B12345"));
    }

    @Test
    public void encryptedBodyIsAnsweredEncrypted() throws Exception {
        String sent = backend.crypto.encode3des("{\"mobile\":\"13800000001\",\"type\":\"01\",\"content\":\"abc12345\"}");
        String answer = post("api/app/ghome/auth/login.do", sent);
        assertFalse(answer.startsWith("{"));
        assertEquals(10000, JsonParser.parseString(backend.crypto.decode3des(answer)).getAsJsonObject().get("code").getAsInt());
    }
}
