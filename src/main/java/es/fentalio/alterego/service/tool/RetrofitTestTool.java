/*
 * Lazily builds one Retrofit client for the API at a fixed base URL and exposes it as
 * apiRepository. getInstance creates it on the first call and returns the same object afterwards.
 */
package es.fentalio.alterego.service.tool;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import es.fentalio.alterego.BuildConfig;
import es.fentalio.alterego.repository.ApiRepository;
import es.fentalio.alterego.repository.DateTimeDeserializer;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.joda.time.DateTime;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitTestTool {

    private static final String BASE_URL = "https://api.example/";

    private static RetrofitTestTool instance = null;

    public ApiRepository apiRepository;

    private RetrofitTestTool() {


        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Full request and response bodies are logged only in debug builds; other builds log
        // nothing.
        logging.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(logging);

        GsonBuilder gsonb = new GsonBuilder();
        // DateTime fields in responses are parsed through DateTimeDeserializer, since Gson has no
        // built-in mapping for that type.
        gsonb.registerTypeAdapter(DateTime.class, new DateTimeDeserializer());
        Gson gson = gsonb.setPrettyPrinting().create();

        Retrofit.Builder builder = new Retrofit.Builder().baseUrl(BASE_URL);
        builder.client(httpClient.build());
        Retrofit retrofit = builder.addConverterFactory(GsonConverterFactory.create(gson)).build();

        // Retrofit generates the implementation of the ApiRepository interface from this
        // configuration.
        this.apiRepository = retrofit.create(ApiRepository.class);
    }

    public static RetrofitTestTool getInstance() {
        if (instance == null) {
            instance = new RetrofitTestTool();
        }
        return instance;
    }
}
