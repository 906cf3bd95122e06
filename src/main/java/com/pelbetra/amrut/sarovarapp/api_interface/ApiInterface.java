/*
 * Declares the Retrofit contract between the mobile app and its sarovar backend. It covers login
 * and OTP checks, sarovar lists per user name or mobile number, per-sarovar lookups by sarovar_id,
 * uploads of survey, progress, photograph and testimonial data, and state, district and national
 * reports. Retrofit builds the implementation at runtime: each method only describes a request and
 * returns an unexecuted Call, which the caller must execute or enqueue, and the Retrofit
 * instance's converter turns the reply into the named model. Requests use one of three body
 * styles: URL-encoded forms, multipart bodies whose text values go in the query string, or a
 * RequestBody the caller builds. Four methods send no Authorization header: authenticate, the two
 * version-control calls and the image testimonial upload. Every other method takes the token as a
 * string parameter.
 */
package com.pelbetra.amrut.sarovarapp.api_interface;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

import com.pelbetra.amrut.sarovarapp.model.AllocatedPLOWebserviceResponseModel;
import com.pelbetra.amrut.sarovarapp.model.CheckBoundaryIndiaValidationResponse;
import com.pelbetra.amrut.sarovarapp.model.CommmonResponse;
import com.pelbetra.amrut.sarovarapp.model.DistrictWiseDataWebserviceResponseModel;
import com.pelbetra.amrut.sarovarapp.model.ExistingPLOFilledListResponse;
import com.pelbetra.amrut.sarovarapp.model.GetDetailsFromUsernameResponseModel;
import com.pelbetra.amrut.sarovarapp.model.JWTTokenWebserviceResponseModel;
import com.pelbetra.amrut.sarovarapp.model.LoginPanchayatPratinidhiLevelOfficerResponse;
import com.pelbetra.amrut.sarovarapp.model.LoginResponse;
import com.pelbetra.amrut.sarovarapp.model.OtpResponse;
import com.pelbetra.amrut.sarovarapp.model.PhysicalProgreesResponse;
import com.pelbetra.amrut.sarovarapp.model.PhysicalProgressSaveOfflineDataResponse;
import com.pelbetra.amrut.sarovarapp.model.SMSOTPResponse;
import com.pelbetra.amrut.sarovarapp.model.SarovarListResponse;
import com.pelbetra.amrut.sarovarapp.model.SingleSarovarDataResponse;
import com.pelbetra.amrut.sarovarapp.model.StateWiseReportResponse;
import com.pelbetra.amrut.sarovarapp.model.UploadedBasicInformationDataResponse;
import com.pelbetra.amrut.sarovarapp.model.UploadedIndependenDayDataResponse;
import com.pelbetra.amrut.sarovarapp.model.UploadedInletOutletPhotographDataResponse;
import com.pelbetra.amrut.sarovarapp.model.UploadedYogaDayPhotographDataResponse;
import com.pelbetra.amrut.sarovarapp.model.VersionControlWebserviceResponseModel;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;

public interface ApiInterface {

    @FormUrlEncoded
    @POST("loginWebservice")
    Call<LoginResponse> loginWebservice(@Header("Authorization") String authorizationToken,
                                        @Field("username") String username,
                                        @Field("password") String password
    );

    /**
     * Posts a single user_name field and parses the reply into
     * GetDetailsFromUsernameResponseModel. If user_name is null, Retrofit drops the field and the
     * form body is empty rather than holding a blank value. A caller that needs the key present
     * must pass a non-null string, even "".
     */
    @FormUrlEncoded
    @POST("get_details_from_user_name")
    Call<GetDetailsFromUsernameResponseModel> get_details_from_user_name(@Header("Authorization") String authorizationToken,
                                                                      @Field("user_name") String user_name
    );

    /**
     * Looks up the allocation record of one sarovar, with sarovar_id sent as a form field rather
     * than in the path. The id is typed as String, so a numeric id must be converted by the caller
     * before the Call is built.
     */
    @FormUrlEncoded
    @POST("get_allocated_panchayat_pratinidhi_or_plo_by_sarovar_name_id")
    Call<AllocatedPLOWebserviceResponseModel> get_allocated_panchayat_pratinidhi_or_plo_by_sarovar_name_id(@Header("Authorization") String authorizationToken,
                                                                                                           @Field("sarovar_id") String sarovar_id
    );

    //get_sub_activity_data_amrut_using_sarovar_id
    @FormUrlEncoded
    @POST("get_sub_activity_data_amrut_using_sarovar_id")
    Call<ExistingPLOFilledListResponse> get_sub_activity_data_amrut_using_sarovar_id(@Header("Authorization") String authorizationToken,
                                                                                                           @Field("sarovar_id") String sarovar_id
    );
    /**
     * Sends only a mobile number in the form body, with no password field. Within this interface,
     * LoginPanchayatPratinidhiLevelOfficerResponse is the reply type of this method alone, so
     * changing that model affects no other endpoint declared here.
     */
    @FormUrlEncoded
    @POST("check_login_panchayat_pratinidhi_level_officer")
    Call<LoginPanchayatPratinidhiLevelOfficerResponse> check_login_panchayat_pratinidhi_level_officer(@Header("Authorization") String authorizationToken,
                                        @Field("mobile_number") String mobile_number
    );

    /**
     * This method and the next two all deserialize into SarovarListResponse, so one change to that
     * model affects three list endpoints. This one keys the lookup on mobile_number.
     */
    @FormUrlEncoded
    @POST("get_all_renovation_sarovar_name_list_using_panchayat_user")
    Call<SarovarListResponse> get_all_renovation_sarovar_name_list_using_panchayat_user(@Header("Authorization") String authorizationToken,
                                                                                                   @Field("mobile_number") String mobile_number
    );

    /**
     * Has the same request shape as the previous method, one mobile_number form field plus the
     * Authorization header, but a different server path. Only the annotation string tells the two
     * apart; their signatures would otherwise be interchangeable.
     */
    @FormUrlEncoded
    @POST("get_all_sarovar_name_list_using_panchayat_pratinidhi_level_officer")
    Call<SarovarListResponse> get_all_sarovar_name_list_using_panchayat_pratinidhi_level_officer(@Header("Authorization") String authorizationToken,
                       @Field("mobile_number") String mobile_number
    );

    /**
     * Keys the sarovar list on user_name instead of a mobile number. The reply goes through the
     * same SarovarListResponse model, so one handler type can process results from all three list
     * endpoints.
     */
    @FormUrlEncoded
    @POST("get_all_sarovar_name_list_using_user_name")
    Call<SarovarListResponse> get_all_sarovar_name_list_using_user_name(@Header("Authorization") String authorizationToken,
                                                                                        @Field("user_name") String user_name
    );

    /**
     * Creates a sarovar record from eighteen form fields. Every area, volume, coordinate, cost,
     * count, date and flag is typed as String. Formatting such as decimal separators, the date
     * layout and the value of is_sarovar_expenditure_value_below_seven_digit therefore rests with
     * the caller, and reaches the server unchanged apart from URL encoding. The boundary list and
     * a single latitude/longitude pair are sent as separate fields. Any field passed as null is
     * left out of the body.
     */
    @FormUrlEncoded
    @POST("create_new_amrut_sarovar_data_upload")
    Call<CommmonResponse> create_new_amrut_sarovar_data_upload(@Header("Authorization") String authorizationToken,
                                                                        @Field("nameofsarovar") String nameofsarovar,
                                                                        @Field("taluka_name_from_mobile_app") String taluka_name_from_mobile_app,
                                                                        @Field("village_name_from_mobile_app") String village_name_from_mobile_app,
                                                                        @Field("area") String area,
                                                                        @Field("waterstorage") String waterstorage,
                                                                        @Field("soilexcavation") String soilexcavation,
                                                                        @Field("soildumipingsite") String soildumipingsite,
                                                                        @Field("list_of_latitude_longitude") String list_of_latitude_longitude,
                                                                        @Field("latitude") String latitude,
                                                                        @Field("longitude") String longitude,
                                                                        @Field("user_name") String user_name,
                                                                        @Field("data_uploaded_mode") String data_uploaded_mode,
                                                                        @Field("site") String site,
                                                                        @Field("cost") String cost,
                                                                        @Field("employment_generation") String employment_generation,
                                                                        @Field("start_date") String start_date,
                                                                        @Field("scheme_with") String scheme_with,
                                                                        @Field("is_sarovar_expenditure_value_below_seven_digit") String is_sarovar_expenditure_value_below_seven_digit
    );

    /**
     * Fetches one sarovar's data into SingleSarovarDataResponse. Like the other by-id getters in
     * this interface, it posts the id as a field in a POST body instead of using a GET query.
     */
    @FormUrlEncoded
    @POST("get_single_sarovar_data_using_sarovar_id")
    Call<SingleSarovarDataResponse> get_single_sarovar_data_using_sarovar_id(@Header("Authorization") String authorizationToken,
                                                                        @Field("sarovar_id") String sarovar_id
    );


    /**
     * Uploads basic information and user-group details for an existing sarovar identified by
     * sarovar_id and nameofsarovar. Location is sent twice, as names and as codes for state,
     * district, taluka and village, and the server receives both exactly as given. This method
     * does no checking, so the caller must keep the two sets consistent. quantity_soil_taken_in_cm
     * is a string like every other value here.
     */
    @FormUrlEncoded
    @POST("amrut_sarovar_basic_information_user_group_data_new_upload")
    Call<CommmonResponse> amrut_sarovar_basic_information_user_group_data_new_upload(
            @Header("Authorization") String authorizationToken,
            @Field("user_name") String user_name,
                                                                        @Field("nameofsarovar") String nameofsarovar,
                                                                        @Field("sarovar_id") String sarovar_id,
                                                                        @Field("name_of_panchayat_level_officer") String name_of_panchayat_level_officer,
                                                                        @Field("mobile_panchayat_level_officer") String mobile_panchayat_level_officer,
                                                                        @Field("data_uploaded_mode") String data_uploaded_mode,
                                                                        @Field("state_name") String state_name,
                                                                        @Field("district_name") String district_name,
                                                                        @Field("taluka_name") String taluka_name,
                                                                        @Field("village_name") String village_name,
                                                                        @Field("state_code") String state_code,
                                                                        @Field("district_code") String district_code,
                                                                        @Field("taluka_code") String taluka_code,
                                                                        @Field("village_code") String village_code,
                                                                        @Field("foundation_stone_laid_by") String foundation_stone_laid_by,
                                                                        @Field("foundation_stone_laid_by_name") String foundation_stone_laid_by_name,
                                                                        @Field("foundation_stone_laid_by_remark") String foundation_stone_laid_by_remark,
                                                                        @Field("user_group_name") String user_group_name,
                                                                        @Field("user_group_purpose") String user_group_purpose,
                                                                        @Field("user_group_mobile_number") String user_group_mobile_number,
                                                                        @Field("surplus_soil_available_for") String surplus_soil_available_for,
                                                                        @Field("soil_taken_yes_no") String soil_taken_yes_no,
                                                                        @Field("name_soil_taken_by") String name_soil_taken_by,
                                                                        @Field("quantity_soil_taken_in_cm") String quantity_soil_taken_in_cm
    );


    /**
     * Returns the uploaded basic information for a sarovar. Its model,
     * UploadedBasicInformationDataResponse, is also the return type of the next method, so
     * changing the model alters how both replies are parsed.
     */
    @FormUrlEncoded
    @POST("get_basic_information_data_amrut_using_sarovar_id")
    Call<UploadedBasicInformationDataResponse> get_basic_information_data_amrut_using_sarovar_id(@Header("Authorization") String authorizationToken,
                                                                        @Field("sarovar_id") String sarovar_id
    );


    /**
     * Reuses UploadedBasicInformationDataResponse for a different server path, so both replies
     * must fit one model. The request itself is the usual Authorization header plus one sarovar_id
     * form field.
     */
    @FormUrlEncoded
    @POST("get_twenty_six_data_amrut_using_sarovar_id")
    Call<UploadedBasicInformationDataResponse> get_twenty_six_data_amrut_using_sarovar_id(@Header("Authorization") String authorizationToken,
                                                                                                        @Field("sarovar_id") String sarovar_id
    );

    /**
     * Fetches yoga-day photograph data for one sarovar by sarovar_id and parses it into its own
     * model, UploadedYogaDayPhotographDataResponse.
     */
    @FormUrlEncoded
    @POST("get_yoga_day_photograph_data_amrut_using_sarovar_id")
    Call<UploadedYogaDayPhotographDataResponse> get_yoga_day_photograph_data_amrut_using_sarovar_id(@Header("Authorization") String authorizationToken,
                                                                                          @Field("sarovar_id") String sarovar_id
    );

    /**
     * Same request shape as the other by-id getters. The reply type,
     * UploadedIndependenDayDataResponse, is declared only here in this interface.
     */
    @FormUrlEncoded
    @POST("get_independence_day_data_amrut_using_sarovar_id")
    Call<UploadedIndependenDayDataResponse> get_independence_day_data_amrut_using_sarovar_id(@Header("Authorization") String authorizationToken,
                                                                                                @Field("sarovar_id") String sarovar_id
    );

    /**
     * Fetches inlet and outlet photograph data by sarovar_id. Its reply model,
     * UploadedInletOutletPhotographDataResponse, is separate from the CommmonResponse returned by
     * the two inlet/outlet upload methods below.
     */
    @FormUrlEncoded
    @POST("get_inlet_outlet_photograph_data_amrut_using_sarovar_id")
    Call<UploadedInletOutletPhotographDataResponse> get_inlet_outlet_photograph_data_amrut_using_sarovar_id(@Header("Authorization") String authorizationToken,
                                                                                              @Field("sarovar_id") String sarovar_id
    );


    @Multipart
    @POST("amrut_sarovar_fifteen_august_photograph_panchayat_user_upload_data_with_multipart_image")
    Call<CommmonResponse> amrut_sarovar_fifteen_august_photograph_panchayat_user_upload_data_with_multipart_image(
            @Part MultipartBody.Part file_path_photograph_flag_hosting_req,
            @Part("file_path_photograph_flag_hosting_req") RequestBody file_path_photograph_flag_hosting_req_name,
            @Part MultipartBody.Part file_path_photograph_dignitary_person_req,
            @Part("file_path_photograph_dignitary_person_req") RequestBody file_path_photograph_dignitary_person_req_name,
            @Header("Authorization") String authorizationToken,
            @Query("name_of_the_dignitary") String name_of_the_dignitary,
            @Query("mobile_number_of_the_dignitary") String mobile_number_of_the_dignitary,
            @Query("category_of_the_dignitary") String category_of_the_dignitary,
            @Query("user_name") String user_name,
            @Query("nameofsarovar") String nameofsarovar,
            @Query("sarovar_id") String sarovar_id,
            @Query("name_of_panchayat_user") String name_of_panchayat_user,
            @Query("mobile_number_panchayat_user") String mobile_number_panchayat_user,
            @Query("data_uploaded_mode") String data_uploaded_mode,
            @Query("state_name") String state_name,
            @Query("district_name") String district_name,
            @Query("taluka_name") String taluka_name,
            @Query("village_name") String village_name,
            @Query("state_code") String state_code,
            @Query("district_code") String district_code,
            @Query("taluka_code") String taluka_code,
            @Query("village_code") String village_code
    );


    /**
     * Carries the same inlet/outlet data as the multipart method below, but the four photographs
     * travel as String form fields in a URL-encoded body. Retrofit percent-encodes characters such
     * as '+', '/' and '=' there, so the body is larger than the raw strings. The officer and
     * location keys have the same names as in the multipart variant, so one set of values can fill
     * either method.
     */
    @FormUrlEncoded
    @POST("amrut_sarovar_inlet_outlet_photograph_panchayat_user_upload_data_with_base_64_image")
    Call<CommmonResponse> amrut_sarovar_inlet_outlet_photograph_panchayat_user_upload_data_with_base_64_image(
            @Header("Authorization") String authorizationToken,
            @Field("file_path_inlet_photograph_one_req") String file_path_inlet_photograph_one_req,
            @Field("file_path_inlet_photograph_two_req") String file_path_inlet_photograph_two_req,
            @Field("file_path_outlet_photograph_one_req") String file_path_outlet_photograph_one_req,
            @Field("file_path_outlet_photograph_two_req") String file_path_outlet_photograph_two_req,
            @Field("user_name") String user_name,
            @Field("nameofsarovar") String nameofsarovar,
            @Field("sarovar_id") String sarovar_id,
            @Field("name_of_panchayat_level_officer") String name_of_panchayat_level_officer,
            @Field("mobile_panchayat_level_officer") String mobile_panchayat_level_officer,
            @Field("data_uploaded_mode") String data_uploaded_mode,
            @Field("state_name") String state_name,
            @Field("district_name") String district_name,
            @Field("taluka_name") String taluka_name,
            @Field("village_name") String village_name,
            @Field("state_code") String state_code,
            @Field("district_code") String district_code,
            @Field("taluka_code") String taluka_code,
            @Field("village_code") String village_code
    );


    /**
     * Multipart counterpart of the previous method. It sends four unnamed file parts, each paired
     * with a RequestBody part under the same key, and puts the officer and location details in the
     * URL query. Unlike the August upload, the Authorization header is declared first, which
     * changes nothing on the wire. Query values are percent-encoded into the URL, so the server
     * must read them from the query string rather than the multipart body.
     */
    @Multipart
    @POST("amrut_sarovar_inlet_outlet_photograph_panchayat_user_upload_data_with_mutipart")
    Call<CommmonResponse> amrut_sarovar_inlet_outlet_photograph_panchayat_user_upload_data_with_mutipart(
            @Header("Authorization") String authorizationToken,
            @Part MultipartBody.Part file_path_inlet_photograph_one_req,
            @Part("file_path_inlet_photograph_one_req") RequestBody file_path_inlet_photograph_one_req_name,
            @Part MultipartBody.Part file_path_inlet_photograph_two_req,
            @Part("file_path_inlet_photograph_two_req") RequestBody file_path_inlet_photograph_two_req_name,
            @Part MultipartBody.Part file_path_outlet_photograph_one_req,
            @Part("file_path_outlet_photograph_one_req") RequestBody file_path_outlet_photograph_one_req_name,
            @Part MultipartBody.Part file_path_outlet_photograph_two_req,
            @Part("file_path_outlet_photograph_two_req") RequestBody file_path_outlet_photograph_two_req_name,
            @Query("user_name") String user_name,
            @Query("nameofsarovar") String nameofsarovar,
            @Query("sarovar_id") String sarovar_id,
            @Query("name_of_panchayat_level_officer") String name_of_panchayat_level_officer,
            @Query("mobile_panchayat_level_officer") String mobile_panchayat_level_officer,
            @Query("data_uploaded_mode") String data_uploaded_mode,
            @Query("state_name") String state_name,
            @Query("district_name") String district_name,
            @Query("taluka_name") String taluka_name,
            @Query("village_name") String village_name,
            @Query("state_code") String state_code,
            @Query("district_code") String district_code,
            @Query("taluka_code") String taluka_code,
            @Query("village_code") String village_code
    );


    /**
     * Sends the January event photographs as string form fields: two path strings and two value
     * strings for the dignitary and flag-hoisting photos. These are followed by the usual officer
     * and location fields, the dignitary details and an is_video value. The dignitary mobile key
     * here is mobile_mumber_of_the_dignitary, not the mobile_number_of_the_dignitary query key of
     * the August upload, so shared code must not assume one key for both.
     */
    @FormUrlEncoded
    @POST("amrut_sarovar_twenty_six_january_panchayat_user_upload_data_with_base_64_image")
    Call<CommmonResponse> amrut_sarovar_twenty_six_january_panchayat_user_upload_data_with_base_64_image(
            @Header("Authorization") String authorizationToken,
            @Field("file_path_name_uploaded_photo_of_dignitary_person") String file_path_name_uploaded_photo_of_dignitary_person,
            @Field("file_path_name_uploaded_photo_of_flag_hosting") String file_path_name_uploaded_photo_of_flag_hosting,
            @Field("uploaded_photo_of_dignitary_person_value") String uploaded_photo_of_dignitary_person_value,
            @Field("uploaded_photo_of_flag_hosting_value") String uploaded_photo_of_flag_hosting_value,

            @Field("user_name") String user_name,
            @Field("nameofsarovar") String nameofsarovar,
            @Field("sarovar_id") String sarovar_id,
            @Field("name_of_panchayat_level_officer") String name_of_panchayat_level_officer,
            @Field("mobile_panchayat_level_officer") String mobile_panchayat_level_officer,
            @Field("data_uploaded_mode") String data_uploaded_mode,
            @Field("state_name") String state_name,
            @Field("district_name") String district_name,
            @Field("taluka_name") String taluka_name,
            @Field("village_name") String village_name,
            @Field("state_code") String state_code,
            @Field("district_code") String district_code,
            @Field("taluka_code") String taluka_code,
            @Field("village_code") String village_code,
            @Field("category_of_the_dignitary") String category_of_the_dignitary,
            @Field("name_of_the_dignitary") String name_of_the_dignitary,
            @Field("mobile_mumber_of_the_dignitary") String mobile_mumber_of_the_dignitary,
            @Field("is_video") String is_video

    );



    /**
     * Uploads nomination data: names and mobiles of the panchayat representative and the level
     * officer, the officer's designation, the target sarovar and a training_imparted value. Unlike
     * most uploads here, it carries no location names or codes.
     */
    @FormUrlEncoded
    @POST("amrut_sarovar_nomination_data_upload")
    Call<CommmonResponse> amrut_sarovar_nomination_data_upload(
            @Header("Authorization") String authorizationToken,
            @Field("name_of_panchayat_pratinidhi") String name_of_panchayat_pratinidhi,
            @Field("mobile_panchayat_pratinidhi") String mobile_panchayat_pratinidhi,
            @Field("name_of_panchayat_level_officer") String name_of_panchayat_level_officer,
            @Field("designation_of_panchayat_level_officer") String designation_of_panchayat_level_officer,
            @Field("mobile_panchayat_level_officer") String mobile_panchayat_level_officer,
            @Field("user_name") String user_name,
            @Field("data_uploaded_mode") String data_uploaded_mode,
            @Field("nameofsarovar") String nameofsarovar,
            @Field("sarovar_id") String sarovar_id,
            @Field("training_imparted") String training_imparted
    );


    /**
     * Uploads physical progress and returns PhysicalProgreesResponse, the same model the next
     * getter returns, rather than the CommmonResponse of most other uploads. The key
     * Physicalprogress goes on the wire with exactly that capitalisation.
     * physical_progress_photo_jpg is a String form field, so its content passes through URL
     * encoding. The latitude/longitude, foundation-stone and user-group fields overlap those of
     * the basic-information upload.
     */
    @FormUrlEncoded
    @POST("amrut_sarovar_physical_progress_data_upload")
    Call<PhysicalProgreesResponse> amrut_sarovar_physical_progress_data_upload(

            @Header("Authorization") String authorizationToken,
            @Field("nameofsarovar") String nameofsarovar,
            @Field("sarovar_id") String sarovar_id,
            @Field("Physicalprogress") String Physicalprogress,
            @Field("nuofemployment") String nuofemployment,
            @Field("costuptonow") String costuptonow,
            @Field("latitude") String latitude,
            @Field("longitude") String longitude,
            @Field("physical_progress_photo_jpg") String physical_progress_photo_jpg,
            @Field("user_name") String user_name,
            @Field("project_status") String project_status,
            @Field("state_name") String state_name,
            @Field("district_name") String district_name,
            @Field("taluka_name") String taluka_name,
            @Field("village_name") String village_name,
            @Field("state_code") String state_code,
            @Field("district_code") String district_code,
            @Field("taluka_code") String taluka_code,
            @Field("village_code") String village_code,
            @Field("foundation_stone_laid_by") String foundation_stone_laid_by,
            @Field("foundation_stone_laid_by_name") String foundation_stone_laid_by_name,
            @Field("foundation_stone_laid_by_remark") String foundation_stone_laid_by_remark,
            @Field("user_group_name") String user_group_name,
            @Field("user_group_purpose") String user_group_purpose,
            @Field("surplus_soil_available_for") String surplus_soil_available_for,
            @Field("category_of_the_dignitary") String category_of_the_dignitary,
            @Field("name_of_the_dignitary") String name_of_the_dignitary

    );



    /**
     * Fetches progress by sarovar_id into the same PhysicalProgreesResponse the upload method
     * returns, so the replies of both endpoints must fit one model.
     */
    @FormUrlEncoded
    @POST("get_physical_progress_data_using_sarovar_id")
    Call<PhysicalProgreesResponse> get_physical_progress_data_using_sarovar_id(

            @Header("Authorization") String authorizationToken,
            @Field("sarovar_id") String sarovar_id

    );



    /**
     * Requests all progress data for one user_name in a single call for offline use. The whole
     * result arrives in one PhysicalProgressSaveOfflineDataResponse body and is converted in one
     * piece, so its size grows with the amount of data the server returns for that user.
     */
    @FormUrlEncoded
    @POST("get_all_amrit_sarovar_physical_progress_uploaded_data_for_offline_use")
    Call<PhysicalProgressSaveOfflineDataResponse> get_all_amrit_sarovar_physical_progress_uploaded_data_for_offline_use(
            @Header("Authorization") String authorizationToken,
            @Field("user_name") String user_name
    );



    /**
     * Sends the present water level, the old level and their difference as three independent
     * strings. The method does not derive difference_between_water_level, so the caller must
     * compute it and keep it consistent with the other two. For example, 5.0 and 3.5 call for a
     * difference the caller works out, such as 1.5.
     */
    @FormUrlEncoded
    @POST("amrut_sarovar_pond_rejuvenation_panchayat_user_upload_data")
    Call<CommmonResponse> amrut_sarovar_pond_rejuvenation_panchayat_user_upload_data(
            @Header("Authorization") String authorizationToken,
            @Field("user_name") String user_name,
            @Field("nameofsarovar") String nameofsarovar,
            @Field("sarovar_id") String sarovar_id,
            @Field("name_of_panchayat_user") String name_of_panchayat_user,
            @Field("mobile_number_panchayat_user") String mobile_number_panchayat_user,
            @Field("state_name") String state_name,
            @Field("district_name") String district_name,
            @Field("taluka_name") String taluka_name,
            @Field("village_name") String village_name,
            @Field("state_code") String state_code,
            @Field("district_code") String district_code,
            @Field("taluka_code") String taluka_code,
            @Field("village_code") String village_code,
            @Field("at_present_water_level") String at_present_water_level,
            @Field("old_water_level") String old_water_level,
            @Field("difference_between_water_level") String difference_between_water_level

    );



    /**
     * Testimonial upload with one photo: an unnamed file part and a RequestBody part under the
     * same key. It also sends twenty-seven query values covering the officer, location, water
     * body, three questions with remarks, the user group, beneficiaries, income generated and
     * water-holding capacity. Free-text remarks therefore travel percent-encoded in the URL. Query
     * order follows parameter order (village_name before taluka_name here), which the server
     * should not depend on.
     */
    @Multipart
    @POST("amrut_sarovar_testimonial_panchayat_user_upload_data_with_multipart_image")
    Call<CommmonResponse> amrut_sarovar_testimonial_panchayat_user_upload_data_with_multipart_image(
            @Part MultipartBody.Part file_path_name_uploaded_photo_of_testimonial_req,
            @Part("file_path_name_uploaded_photo_of_testimonial_req") RequestBody file_path_name_uploaded_photo_of_testimonial_req_name,

            @Header("Authorization") String authorizationToken,

            @Query("user_name") String user_name,

            @Query("nameofsarovar") String nameofsarovar,

            @Query("sarovar_id") String sarovar_id,

            @Query("name_of_panchayat_level_officer") String name_of_panchayat_level_officer,

            @Query("mobile_panchayat_level_officer") String mobile_panchayat_level_officer,

            @Query("state_code") String state_code,

            @Query("district_code") String district_code,

            @Query("taluka_code") String taluka_code,

            @Query("village_code") String village_code,

            @Query("state_name") String state_name,

            @Query("district_name") String district_name,

            @Query("village_name") String village_name,

            @Query("taluka_name") String taluka_name,

            @Query("type_of_water_body") String type_of_water_body,

            @Query("area_of_amrit_sarovar") String area_of_amrit_sarovar,

            @Query("testimonial_que_one") String testimonial_que_one,

            @Query("remark_que_one") String remark_que_one,

            @Query("testimonial_que_two") String testimonial_que_two,

            @Query("remark_que_two") String remark_que_two,

            @Query("testimonial_que_three") String testimonial_que_three,

            @Query("remark_que_three") String remark_que_three,

            @Query("type_of_user_group") String type_of_user_group,

            @Query("contact_details_of_user_group") String contact_details_of_user_group,

            @Query("name_of_user_group") String name_of_user_group,

            @Query("number_of_beneficiaries") String number_of_beneficiaries,

            @Query("income_generated") String income_generated,

            @Query("water_holding_capacity_of_amrit_sarovar") String water_holding_capacity_of_amrit_sarovar



    );


    // Sent without an Authorization header
    @Multipart
    @POST("amrut_sarovar_testimonial_panchayat_user_upload_data_with_image")
    Call<CommmonResponse> amrut_sarovar_testimonial_panchayat_user_upload_data_with_image(
            @Part MultipartBody.Part file_path_name_uploaded_photo_of_testimonial_req,
            @Part("uploaded_photo_of_testimonial") RequestBody uploaded_photo_of_testimonial,

            @Query("user_name") String user_name,

            @Query("nameofsarovar") String nameofsarovar,

            @Query("sarovar_id") String sarovar_id,

            @Query("name_of_panchayat_level_officer") String name_of_panchayat_level_officer,

            @Query("mobile_panchayat_level_officer") String mobile_panchayat_level_officer,

            @Query("state_code") String state_code,

            @Query("district_code") String district_code,

            @Query("taluka_code") String taluka_code,

            @Query("village_code") String village_code,

            @Query("state_name") String state_name,

            @Query("district_name") String district_name,

            @Query("village_name") String village_name,

            @Query("taluka_name") String taluka_name,

            @Query("type_of_water_body") String type_of_water_body,

            @Query("area_of_amrit_sarovar") String area_of_amrit_sarovar,

            @Query("testimonial_que_one") String testimonial_que_one,

            @Query("remark_que_one") String remark_que_one,

            @Query("testimonial_que_two") String testimonial_que_two,

            @Query("remark_que_two") String remark_que_two,

            @Query("testimonial_que_three") String testimonial_que_three,

            @Query("remark_que_three") String remark_que_three,

            @Query("type_of_user_group") String type_of_user_group,

            @Query("contact_details_of_user_group") String contact_details_of_user_group,

            @Query("name_of_user_group") String name_of_user_group,

            @Query("number_of_beneficiaries") String number_of_beneficiaries,

            @Query("income_generated") String income_generated,

            @Query("water_holding_capacity_of_amrit_sarovar") String water_holding_capacity_of_amrit_sarovar

    );




    @FormUrlEncoded
    @POST("amrut_sarovar_testimonial_panchayat_user_upload_data_without_image")
    Call<CommmonResponse> amrut_sarovar_testimonial_panchayat_user_upload_data_without_image(

            @Header("Authorization") String authorizationToken,

            @Field("user_name") String user_name,

            @Field("nameofsarovar") String nameofsarovar,

            @Field("sarovar_id") String sarovar_id,

            @Field("name_of_panchayat_level_officer") String name_of_panchayat_level_officer,

            @Field("mobile_panchayat_level_officer") String mobile_panchayat_level_officer,

            @Field("state_code") String state_code,

            @Field("district_code") String district_code,

            @Field("taluka_code") String taluka_code,

            @Field("village_code") String village_code,

            @Field("state_name") String state_name,

            @Field("district_name") String district_name,

            @Field("village_name") String village_name,

            @Field("taluka_name") String taluka_name,

            @Field("type_of_water_body") String type_of_water_body,

            @Field("area_of_amrit_sarovar") String area_of_amrit_sarovar,

            @Field("testimonial_que_one") String testimonial_que_one,

            @Field("remark_que_one") String remark_que_one,

            @Field("testimonial_que_two") String testimonial_que_two,

            @Field("remark_que_two") String remark_que_two,

            @Field("testimonial_que_three") String testimonial_que_three,

            @Field("remark_que_three") String remark_que_three,

            @Field("type_of_user_group") String type_of_user_group,

            @Field("contact_details_of_user_group") String contact_details_of_user_group,

            @Field("name_of_user_group") String name_of_user_group,

            @Field("number_of_beneficiaries") String number_of_beneficiaries,

            @Field("income_generated") String income_generated,

            @Field("water_holding_capacity_of_amrit_sarovar") String water_holding_capacity_of_amrit_sarovar

    );




    /**
     * Progress-monitoring upload with one file part, either a photo or a video. The is_video query
     * value is not set from the file, so the caller must keep it matched to what the part
     * contains. The query also carries tree counts, name_of_other_tree, the digging, bundling,
     * drainage_channel, plantation and sluice_through values, and officer and location data. The
     * companion RequestBody is named uploaded_photo_of_testimonial in Java, but its wire key is
     * progress_monitoring_photo_or_video, taken from the annotation.
     */
    @Multipart
    @POST("amrut_sarovar_progress_monitoring_data_upload_multipart_image_or_video")
    Call<CommmonResponse> amrut_sarovar_progress_monitoring_data_upload_multipart_image_or_video(
            @Part MultipartBody.Part progress_monitoring_photo_or_video,
            @Part("progress_monitoring_photo_or_video") RequestBody uploaded_photo_of_testimonial,

            @Header("Authorization") String authorizationToken,

            @Query("is_video") String is_video,

            @Query("number_of_neem_tree") String number_of_neem_tree,

            @Query("number_of_peepal_tree") String number_of_peepal_tree,

            @Query("number_of_banyan_tree") String number_of_banyan_tree,

            @Query("number_of_other_tree") String number_of_other_tree,

            @Query("name_of_other_tree") String name_of_other_tree,

            @Query("user_name") String user_name,

            @Query("nameofsarovar") String nameofsarovar,

            @Query("sarovar_id") String sarovar_id,

            @Query("name_of_panchayat_level_officer") String name_of_panchayat_level_officer,

            @Query("mobile_panchayat_level_officer") String mobile_panchayat_level_officer,

            @Query("data_uploaded_mode") String data_uploaded_mode,

            @Query("digging") String digging,

            @Query("bundling") String bundling,

            @Query("drainage_channel") String drainage_channel,

            @Query("plantation") String plantation,

            @Query("sluice_through") String sluice_through,

            @Query("state_name") String state_name,

            @Query("district_name") String district_name,

            @Query("taluka_name") String taluka_name,

            @Query("village_name") String village_name,

            @Query("state_code") String state_code,

            @Query("district_code") String district_code,

            @Query("taluka_code") String taluka_code,

            @Query("village_code") String village_code

    );



    /**
     * Requests the report for one state_name. The reply model, StateWiseReportResponse, is also
     * the type of get_total_national_count, so one model covers both state and national counts.
     */
    @FormUrlEncoded
    @POST("get_statewise_report_for_amrit_sarovar")
    Call<StateWiseReportResponse> get_statewise_report_for_amrit_sarovar(@Header("Authorization") String authorizationToken,@Field("state_name") String state_name
    );

    /**
     * Requests the district-level report for one state and parses it into
     * DistrictWiseDataWebserviceResponseModel, which the all-state GET below also uses.
     */
    @FormUrlEncoded
    @POST("get_statewise_district_report_for_amrit_sarovar")
    Call<DistrictWiseDataWebserviceResponseModel> get_statewise_district_report_for_amrit_sarovar(@Header("Authorization") String authorizationToken,@Field("state_name") String state_name
    );

    /**
     * Plain GET with only the Authorization header, so there is no body and no query. It uses the
     * same model as the district report above.
     */
    @GET("get_all_state_report_amrit_sarovar")
    Call<DistrictWiseDataWebserviceResponseModel> get_all_state_report_amrit_sarovar(@Header("Authorization") String authorizationToken
    );

    /**
     * The Java method name get_total_national_count differs from the path
     * get_total_national_count_report; only the path string decides the URL.
     */
    @GET("get_total_national_count_report")
    Call<StateWiseReportResponse> get_total_national_count(@Header("Authorization") String authorizationToken
    );




    /**
     * Adds a fixed accept header next to the dynamic Authorization header. No body parameter is
     * declared, so Retrofit sends the POST with an empty body and puts the mobile number and app
     * name in the query, e.g. ?MobileNumber=m&appName=a. The path starts with jwtapi/ without a
     * slash, so it stays under the base URL's path.
     */
    @Headers({
            "accept: */*"
    })
    @POST("jwtapi/CommonOTPMehodSixDigit")
    Call<SMSOTPResponse> CommonOTPMehodSixDigit(@Header("Authorization") String authorizationToken,
                                           @Query("MobileNumber") String MobileNumber,
                                           @Query("appName") String appName
    );

    /**
     * Sends a RequestBody built by the caller as is, with no Authorization header. No Content-Type
     * is fixed here, so the request's media type is whatever that RequestBody declares. The reply
     * is parsed into JWTTokenWebserviceResponseModel.
     */
    @POST("authenticate")
    Call<JWTTokenWebserviceResponseModel> authenticate(@Body RequestBody bodyJwtAuthenticate);

    /**
     * POSTs with an empty body and places the coordinate list in the URL query, percent-encoded,
     * e.g. ?list_of_latitude_longitude=x. A longer list therefore lengthens the URL, not a body.
     */
    @POST("check_boundary_validation_whole_india")
    Call<CheckBoundaryIndiaValidationResponse> check_boundary_validation_whole_india(@Header("Authorization") String authorizationToken,
                                                                                    @Query("list_of_latitude_longitude") String list_of_latitude_longitude);

    /**
     * The fixed Content-Type header replaces the media type declared by the RequestBody passed in,
     * so the body bytes must actually be UTF-8 JSON. No Authorization header is sent.
     */
    @POST("versionControlWebservice")
    @Headers({
            "Content-Type: application/json; charset=utf-8"
    })
    Call<VersionControlWebserviceResponseModel> versionControlWebservice(@Body RequestBody bodyVersionControlWebservice);

    /**
     * Has the same fixed header, body type and reply model as versionControlWebservice; only the
     * path differs, so the caller can build the body the same way for both.
     */
    @POST("getSingleActiveAppListWebservice")
    @Headers({
            "Content-Type: application/json; charset=utf-8"
    })
    Call<VersionControlWebserviceResponseModel> getSingleActiveAppListWebservice(@Body RequestBody bodyVersionControlWebservice);


    /**
     * Uses the same query keys as CommonOTPMehodSixDigit but a different path, no fixed accept
     * header, and OtpResponse instead of SMSOTPResponse as the reply type. The POST body is empty
     * because no body parameter is declared.
     */
    @POST("comman_otp_method_six_digit")
    Call<OtpResponse> comman_otp_method_six_digit(@Header("Authorization") String authorizationToken,
                                                  @Query("MobileNumber") String MobileNumber,
                                                  @Query("appName") String appName);


    /**
     * Returns Call<String>, which only works if the Retrofit instance has a converter that can
     * produce a String, such as a scalars converter. The path sits under jwtapi/, and the POST
     * body is empty apart from the fixed accept and dynamic Authorization headers.
     */
    @Headers("accept: */*")
    @POST("jwtapi/test")
    Call<String> test(@Header("Authorization") String authorizationToken);

}
