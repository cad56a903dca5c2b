/*
 * Declarative HTTP interface. Each method's annotation gives the verb and usually a relative path.
 * Parameters are bound as query values, single headers, header maps, path pieces or the request
 * body. Each call returns an ApiCall typed by its response model, or Void where none is declared.
 */
package unnamed;

import ir.tapsell.sdk.models.requestModels.ApplicationsState;
import ir.tapsell.sdk.models.requestModels.IabInventoryModel;
import ir.tapsell.sdk.models.requestModels.RequestAdSuggestionJsonParams;
import ir.tapsell.sdk.models.requestModels.UpdateSuggestionJsonParams;
import ir.tapsell.sdk.models.responseModels.LocationEuropean;
import ir.tapsell.sdk.models.responseModels.SdkConfigurationResponseModel;
import ir.tapsell.sdk.models.responseModels.TokenModel;
import ir.tapsell.sdk.models.sdkErrorLogModels.SdkErrorLogModel;
import ir.tapsell.sdk.models.suggestionList.SuggestionListDirectResponseModel;
import ir.tapsell.sdk.models.suggestionList.SuggestionListNativeBannerResponseModel;
import ir.tapsell.sdk.models.suggestionList.SuggestionListNativeVideoResponseModel;
import ir.tapsell.sdk.sentry.model.SentryEventPayload;

import java.util.Map;

public interface TapsellApi {

    @HttpGet("sdks/config")
    ApiCall<SdkConfigurationResponseModel> getSdkConfig(@QueryParam("secretKey") String developerKey);



    @HttpGet("location/european")
    ApiCall<LocationEuropean> getEuropeanLocation();



    @HttpPost("sdk-error-log/")
    ApiCall<Void> sendSdkErrorLog(@BodyParam SdkErrorLogModel sdkErrorLogModel);


    @HttpPost
    ApiCall<Void> sendSentryEvent(@FullUrl String dsn, @HeaderParam("X-Sentry-Auth") String header, @BodyParam SentryEventPayload model);


    @HttpGet("token/")
    ApiCall<TokenModel> getToken(@HeaderParam("developer-key") String developerKey);


    @HttpPost("user-data")
    ApiCall<Void> postUserData(@HeaderMapParam Map<String, String> headers, @BodyParam ApplicationsState applicationsJsonParams);

    @HttpPost("suggestions/")
    ApiCall<SuggestionListDirectResponseModel> getDirectSuggestions(@HeaderMapParam Map<String, String> headers, @HeaderParam("sdk-platform") String platform, @BodyParam RequestAdSuggestionJsonParams requestAdSuggestionJsonParams);

    @HttpPost("native/video")
    ApiCall<SuggestionListNativeVideoResponseModel> getNativeVideoSuggestions(@HeaderMapParam Map<String, String> headers, @BodyParam RequestAdSuggestionJsonParams requestAdSuggestionJsonParams);

    @HttpPost("native/banner")
    ApiCall<SuggestionListNativeBannerResponseModel> getNativeBannerSuggestions(@HeaderMapParam Map<String, String> headers, @HeaderParam("sdk-platform") String platform, @BodyParam RequestAdSuggestionJsonParams requestAdSuggestionJsonParams);



    @HttpPost("user-data/up-v2")
    ApiCall<Void> postInventory(@HeaderMapParam Map<String, String> headers, @BodyParam IabInventoryModel iabInventoryModel);




    @HttpPost("suggestions/{suggestionsId}/status/")
    ApiCall<Void> updateSuggestionStatus(@PathParam("suggestionsId") String uuid, @HeaderMapParam Map<String, String> headers, @BodyParam UpdateSuggestionJsonParams requestAdSuggestionJsonParams);


    @HttpGet
    ApiCall<Void> getByUrl(@FullUrl String url);
}
