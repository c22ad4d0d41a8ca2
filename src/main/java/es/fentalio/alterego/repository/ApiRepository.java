/*
 * Retrofit interface that declares the REST endpoints. Retrofit builds an implementation that
 * turns each method into an HTTP request and returns an unexecuted Call, which the caller runs
 * with execute or enqueue. Every method except postLogin and getHomes takes a token that Retrofit
 * sends verbatim as the Authorization header, so any scheme prefix must already be part of the
 * string. Those methods also take a language tag for Accept-Language. Path parameters are
 * substituted into the URL templates.
 */
package es.fentalio.alterego.repository;

import es.fentalio.alterego.model.Banner;
import es.fentalio.alterego.model.Catalog;
import es.fentalio.alterego.model.Collection;
import es.fentalio.alterego.model.Homes;
import es.fentalio.alterego.model.Product;
import es.fentalio.alterego.model.ProductFamily;
import es.fentalio.alterego.model.Promotion;
import es.fentalio.alterego.model.Training;
import es.fentalio.alterego.model.TrainingFamily;
import es.fentalio.alterego.model.User;
import es.fentalio.alterego.model.response.LoginResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiRepository {

    @FormUrlEncoded
    @POST("/api/login")
    Call<LoginResponse> postLogin(@Field("email") String email, @Field("password") String password);

    @GET("/api/users")
    Call<User> getUser(@Header("Authorization") String token
            ,@Header("Accept-Language") String acceptLanguage);

    @GET("/api/product-families/{catalogId}/product-families")
    Call<List<ProductFamily>> getProductFamilies(@Header("Authorization") String token
            , @Header("Accept-Language") String acceptLanguage
            , @Path("catalogId") Long idCatalog
                                                 );

    @GET("/api/product-families/{productFamilyId}/products")
    Call<List<Product>> getProducts(@Header("Authorization") String token
            , @Header("Accept-Language") String acceptLanguage
            , @Path("productFamilyId") Long productFamilyId
                                    );

    @GET("/api/product-families/{productFamilyId}/products/{productId}")
    Call<Product> getProduct(@Header("Authorization") String token
            , @Header("Accept-Language") String acceptLanguage
            , @Path("productFamilyId") Long productFamilyId
            , @Path("productId") Long productId
                             );

    @GET("/api/promotions")
    Call<List<Promotion>> getPromotions(@Header("Authorization") String token
            , @Header("Accept-Language") String acceptLanguage
                                        );

    @GET("/api/collections")
    Call<List<Collection>> getCollections(@Header("Authorization") String token
            , @Header("Accept-Language") String acceptLanguage
                                          );

    /**
     * Reads the product-families root path and maps each element of the reply to Catalog.
     */
    @GET("/api/product-families")
    Call<List<Catalog>> getCatalogs(@Header("Authorization") String token
            ,@Header("Accept-Language") String acceptLanguage
                                    );

    /**
     * This is the only request that sends neither an Authorization nor an Accept-Language header.
     */
    @GET("/api/homes")
    Call<List<Homes>> getHomes();

    @GET("/api/training-families")
    Call<List<TrainingFamily>> getTrainingFamilies(@Header("Authorization") String token
    ,@Header("Accept-Language") String acceptLanguage
    );

    @GET("/api/training-families/{trainingFamilyId}/trainings")
    Call<List<Training>> getTrainings(@Header("Authorization") String token
    , @Header("Accept-Language") String acceptLanguage
    , @Path("trainingFamilyId") Long trainingFamilyId
    );

    /**
     * Size and count are fixed in the path literal, so this always asks for five big banners;
     * changing either means editing the string.
     */
    @GET("/api/banners/BANNER_SIZE_BIG/random/5")
    Call<List<Banner>> getBanners(@Header("Authorization") String token
            ,@Header("Accept-Language") String acceptLanguage);

    /**
     * Same banner route without a count, deserialized as a single small banner object instead of a
     * list.
     */
    @GET("/api/banners/BANNER_SIZE_SMALL/random")
    Call<Banner>  getBannerRandom(@Header("Authorization") String token
            ,@Header("Accept-Language") String acceptLanguage);

    /**
     * Fetches one banner by its id, which is substituted into the path.
     */
    @GET("/api/banners/{bannerId}")
    Call<Banner>  getBannerClick(@Header("Authorization") String token
            ,@Header("Accept-Language") String acceptLanguage
            ,@Path("bannerId") Long bannerId);

    /**
     * Retrofit URL-encodes the search text into a search query parameter and leaves the parameter
     * out when the value is null.
     */
    @GET("/api/products/search?")
    Call<List<Product>> getProductsFromSearch(@Header("Authorization") String token
            ,@Header("Accept-Language") String acceptLanguage
                                              ,@Query("search") String query
                                    );


}
