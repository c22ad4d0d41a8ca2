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

//La libreria OKHTTP es la encargada de realizar peticiones POST y GET a un servicio WEB y transformar los datos del JSON en objetos JAVA

public class RetrofitTool {

    /**
     * Production host. It is used only when the application id is the prod one. Every other build
     * uses BASE_URL. The system property alterego.api.url points both at another server.
     */
    public static final String BASE_URL_PROD = System.getProperty("alterego.api.url", "https://api.example/");
    public static final String BASE_URL = System.getProperty("alterego.api.url", "https://api-pre.example/");

    /**
     * Built on the first getInstance call and reused after that.
     */
    private static RetrofitTool instance = null;

    public ApiRepository apiRepository;

    private RetrofitTool() {

        //instancia para logear todas las ordenes emitidas y recibidas desde el servicios web
        //se puede configurar a través del atributo setLevel()
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // BODY logs the headers and full bodies of every call. Release builds log nothing.
        logging.setLevel(BuildConfig.DEBUG ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

        //instanciamos OKHTTP para poder añadirle el logger
        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.addInterceptor(logging);

        //Gson transforma transparentemente objetos de JAVA en JSON y viceversa
        GsonBuilder gsonb = new GsonBuilder();
        //convertidor para los campos de tipo DateTime
        gsonb.registerTypeAdapter(DateTime.class, new DateTimeDeserializer());
        // The DateTime adapter must be registered before create(). This Gson is fixed once it is
        // built.
        Gson gson = gsonb.setPrettyPrinting().create();

        //se encarga de convertir un JSON a un POJO y viceversa
        Retrofit.Builder builder;

        // Case-insensitive match on the prod application id. Any other id, including suffixed
        // variants, falls back to pre-production.
        if (BuildConfig.APPLICATION_ID.equalsIgnoreCase("es.fentalio.alterego_prod")) {
            builder = new Retrofit.Builder().baseUrl(BASE_URL_PROD);
        } else {
            builder = new Retrofit.Builder().baseUrl(BASE_URL);
        }

        builder.client(httpClient.build());
        Retrofit retrofit = builder.addConverterFactory(GsonConverterFactory.create(gson)).build();

        //transformamos la informacion que traiga desde el servicio web en el Objeto de retorno de cada metodo de ApiRepository
        this.apiRepository = retrofit.create(ApiRepository.class);
    }

    /**
     * All callers share one ApiRepository and one OkHttp client.
     */
    public static RetrofitTool getInstance() {
        if (instance == null) {
            instance = new RetrofitTool();
        }
        return instance;
    }
}
