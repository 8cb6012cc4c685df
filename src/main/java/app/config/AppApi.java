/*
 * Declares the app's HTTP endpoints as a Retrofit service interface: Retrofit generates an
 * implementation at runtime, each method returns a Call that a caller executes or enqueues, and
 * the response body is then converted into the declared model type. Relative paths resolve against
 * the base URL the Retrofit instance was built with, while methods taking an @Url argument let the
 * caller supply the address per request. Arguments travel as query strings (@Query, @QueryMap),
 * form-encoded bodies (@Field, @FieldMap under @FormUrlEncoded) or converter-serialized bodies
 * (@Body). The interface holds no state of its own; each returned Call runs once and must be
 * cloned to retry.
 */
package app.config;

import com.tornevo.core.model.AllConceptsResponse;
import com.tornevo.core.model.AllRecordResponse;
import com.tornevo.core.model.AllRecordYoutubeClassResponse;
import com.tornevo.core.model.AllTopicResponse;
import com.tornevo.core.model.AllTopicYoutubeResponse;
import com.tornevo.core.model.ApiQuotaModel;
import com.tornevo.core.model.AppCategoryPostResponseModel;
import com.tornevo.core.model.AppCategoryResponseModel;
import com.tornevo.core.model.AttemptTestModel;
import com.tornevo.core.model.AudioResponseModel;
import com.tornevo.core.model.BharatXResponseModel;
import com.tornevo.core.model.BlockedAppResponse;
import com.tornevo.core.model.CaResponse;
import com.tornevo.core.model.CategorizedBookResponseModel;
import com.tornevo.core.model.Checksum;
import com.tornevo.core.model.ComboResponseModel;
import com.tornevo.core.model.CommoditiesResponseModel;
import com.tornevo.core.model.ConfigurationModel;
import com.tornevo.core.model.ConfigurationResponseModel;
import com.tornevo.core.model.CounsellingResponseModel;
import com.tornevo.core.model.CourseCategoriesModel;
import com.tornevo.core.model.CourseLiveDoubtExamResponseModel;
import com.tornevo.core.model.CourseLiveDoubtSubjectResponseModel;
import com.tornevo.core.model.CourseLiveDoubtTopicResponseModel;
import com.tornevo.core.model.CourseResponseModel;
import com.tornevo.core.model.CourseSubCategoryResponse;
import com.tornevo.core.model.CourseTestSeriesResponseModel;
import com.tornevo.core.model.CreateOrderForCartResponseModel;
import com.tornevo.core.model.CreateQRCodeResponseModel;
import com.tornevo.core.model.CurrenciesResponseModel;
import com.tornevo.core.model.CurrencyConversionResponseModel;
import com.tornevo.core.model.CurrentAffairBytesResponseModel;
import com.tornevo.core.model.CustomResponse;
import com.tornevo.core.model.DeletedDisabledItemsResponseModel;
import com.tornevo.core.model.DemoRequestResponseModel;
import com.tornevo.core.model.DiscountResponseModel;
import com.tornevo.core.model.DoubtCommentResponseModel;
import com.tornevo.core.model.DoubtExamResponseModel;
import com.tornevo.core.model.DoubtListResponseModel;
import com.tornevo.core.model.DynamicTilesModel;
import com.tornevo.core.model.EPSpecialResponse;
import com.tornevo.core.model.EligibilityCalculatorModel;
import com.tornevo.core.model.FAQResponseModel;
import com.tornevo.core.model.FacultyResponseModel;
import com.tornevo.core.model.FeaturedDiscountsResponseModel;
import com.tornevo.core.model.FeaturedStocksResponseModel;
import com.tornevo.core.model.FeedResponseModel;
import com.tornevo.core.model.FolderCourseContentsResponseModel;
import com.tornevo.core.model.FolderCourseResponseModel;
import com.tornevo.core.model.FolderLevelCourseResponseModel;
import com.tornevo.core.model.GeneralResponse;
import com.tornevo.core.model.GenericModel;
import com.tornevo.core.model.GoogleDriveCourseListResponse;
import com.tornevo.core.model.HelpResponseModel;
import com.tornevo.core.model.InstantDoubtsAnswerResponse;
import com.tornevo.core.model.InstantDoubtsResponse;
import com.tornevo.core.model.InstantDoubtsUpdateViewResponseModel;
import com.tornevo.core.model.InstructorResponseModel;
import com.tornevo.core.model.InstructorSearchResponseModel;
import com.tornevo.core.model.ItemAccessRequestModel;
import com.tornevo.core.model.JobNotificationResponse;
import com.tornevo.core.model.LiveInteractiveGenerateTokenModel;
import com.tornevo.core.model.LiveInteractiveResponseModel;
import com.tornevo.core.model.LiveMyCourseResponse;
import com.tornevo.core.model.LiveUpcomingRecordedResponse;
import com.tornevo.core.model.LiveUpcomingResponse;
import com.tornevo.core.model.MaterialResponse;
import com.tornevo.core.model.ModelLiveClassesResponse;
import com.tornevo.core.model.ModelPostTimeRemainingLiveClassResponse;
import com.tornevo.core.model.MpdDrmLinksResponse;
import com.tornevo.core.model.MyCourseStudyResponse;
import com.tornevo.core.model.MyPurchaseResponse;
import com.tornevo.core.model.NavigationLiveClassModel;
import com.tornevo.core.model.NewBlogsResponseModel;
import com.tornevo.core.model.NewBookResponseModel;
import com.tornevo.core.model.NoteCategoryResponseModel;
import com.tornevo.core.model.OTPSignInResponse;
import com.tornevo.core.model.OfflineCenterCourseResponse;
import com.tornevo.core.model.OfflineCentersResponse;
import com.tornevo.core.model.PDFNotesDynamicListResponseModel;
import com.tornevo.core.model.PDFNotesDynamicResponseModel;
import com.tornevo.core.model.ParentFolderLevelCourseResponseModel;
import com.tornevo.core.model.PaymentResponse;
import com.tornevo.core.model.PopUpResponseModel;
import com.tornevo.core.model.PostWatchVideoResponse;
import com.tornevo.core.model.PreviousLiveVideoResponseModel;
import com.tornevo.core.model.ProductByIdResponse;
import com.tornevo.core.model.ProductResponse;
import com.tornevo.core.model.QRCodePaymentStatusResponseModel;
import com.tornevo.core.model.QualityResponseModel;
import com.tornevo.core.model.QuestionResponseModel;
import com.tornevo.core.model.QuickLinkResponseModel;
import com.tornevo.core.model.QuizExamsResponse;
import com.tornevo.core.model.QuizQuestionsResponse;
import com.tornevo.core.model.QuizSolutionResponseModel;
import com.tornevo.core.model.QuizTestSeriesResponseModel;
import com.tornevo.core.model.QuizTitleByIdResponse;
import com.tornevo.core.model.QuizTitlesResponseModel;
import com.tornevo.core.model.RankResponse;
import com.tornevo.core.model.RazorPayOrderModel;
import com.tornevo.core.model.ReattemptTestModel;
import com.tornevo.core.model.RecordedUpcomingResponseModel;
import com.tornevo.core.model.ReportQuestionRequestModel;
import com.tornevo.core.model.ReportQuizQuestionBodyModel;
import com.tornevo.core.model.RequestFormPostModel;
import com.tornevo.core.model.S3GenerationModel;
import com.tornevo.core.model.S3GenerationResponce;
import com.tornevo.core.model.SearchRequestModel;
import com.tornevo.core.model.SearchResponseModel;
import com.tornevo.core.model.SearchSharesResponseModel;
import com.tornevo.core.model.SensexNiftyResponseModel;
import com.tornevo.core.model.ShareDetailResponseModel;
import com.tornevo.core.model.ShortsResponseModel;
import com.tornevo.core.model.SignInResponse;
import com.tornevo.core.model.SignUpResponse;
import com.tornevo.core.model.SliderCourseResponse;
import com.tornevo.core.model.SliderResponse;
import com.tornevo.core.model.SocialSignInResponse;
import com.tornevo.core.model.StatusResponseModel;
import com.tornevo.core.model.StockTrackerResponseModel;
import com.tornevo.core.model.StoreSearchResponseModel;
import com.tornevo.core.model.StudyMaterialUniqueCategoryResponse;
import com.tornevo.core.model.StudyPassContentResponse;
import com.tornevo.core.model.StudyPassResponse;
import com.tornevo.core.model.SubCategoryResponseModel;
import com.tornevo.core.model.SubmitOrderResponse;
import com.tornevo.core.model.TeacherCourseResponseModel;
import com.tornevo.core.model.TeacherPaidCourseResponseModel;
import com.tornevo.core.model.TelegramResponse;
import com.tornevo.core.model.TestAnalysisModel;
import com.tornevo.core.model.TestAnalysisUrlModel;
import com.tornevo.core.model.TestAttemptServerResponseModel;
import com.tornevo.core.model.TestOmrModel;
import com.tornevo.core.model.TestPaperModel;
import com.tornevo.core.model.TestPassSubscriptionResponseModel;
import com.tornevo.core.model.TestQuestionSolutionModel;
import com.tornevo.core.model.TestSectionResponseModel;
import com.tornevo.core.model.TestSeriesByIdResponseModel;
import com.tornevo.core.model.TestSeriesResponseModel;
import com.tornevo.core.model.TestSeriesSubjectResponseModel;
import com.tornevo.core.model.TestSubjectivePostRequestModel;
import com.tornevo.core.model.TestSubjectiveResponseResultModel;
import com.tornevo.core.model.TestTermsResponse;
import com.tornevo.core.model.TestTitleByIdResponseModel;
import com.tornevo.core.model.TestTitleResponseModel;
import com.tornevo.core.model.TestimonialsResponseModel;
import com.tornevo.core.model.TilesResponse;
import com.tornevo.core.model.TimeTableResponse;
import com.tornevo.core.model.TopGainersResponseModel;
import com.tornevo.core.model.TopLoosersResponseModel;
import com.tornevo.core.model.TopScorersResponseModel;
import com.tornevo.core.model.TrendingNewsResponseModel;
import com.tornevo.core.model.UpdateNameResponse;
import com.tornevo.core.model.UpdateTestAttemptRequestModel;
import com.tornevo.core.model.UserHelpResponseModel;
import com.tornevo.core.model.UserSessionModel;
import com.tornevo.core.model.VideoDetailsResponseModel;
import com.tornevo.core.model.VideoDoubtUserResponseModel;
import com.tornevo.core.model.VideoRestrictionResponseModel;
import com.tornevo.core.model.VimeoVideoRequestResponse;
import com.tornevo.core.model.YoutubeApiModel;
import com.tornevo.core.model.YoutubeClassExamListResponse;
import com.tornevo.core.model.YoutubeClassResponse;
import com.tornevo.core.model.YoutubeClassStudyResponse;
import com.tornevo.core.model.YoutubeDataApiModel;
import com.tornevo.core.model.YoutubeLiveAndUpcomingResponseModel;
import com.tornevo.core.model.ZoomResponseModel;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface AppApi {

    /**
     * The start text is copied into the URL as given, so getFeaturedCourses("0") requests
     * get/featuredcourselist?start=0; a null start drops the parameter entirely.
     */
    @GET("get/featuredcourselist")
    Call<CourseResponseModel> getFeaturedCourses(@Query("start") String start);

    /**
     * Each map entry becomes one query parameter, in the map's iteration order; an empty map sends
     * the bare path, and a null key or value makes Retrofit throw IllegalArgumentException while
     * building the request.
     */
    @GET("get/pdfsection")
    Call<MaterialResponse> getStudyMaterialPdfs(@QueryMap Map<String, String> params);

    /**
     * Form-encoded POST: the three values go in the body, not the URL. courseid and time are
     * boxed, so a null Integer is omitted; for example courseid 5 and time 120 send
     * userid=…&courseid=5&time=120.
     */
    @FormUrlEncoded
    @POST("post/classtimetable")
    Call<ModelPostTimeRemainingLiveClassResponse> postTimeRemaining(@Field("userid") String userid, @Field("courseid") Integer courseid, @Field("time") Integer time);

    /**
     * Mixes boxed Integer and String fields; amount is a String, so the caller chooses its
     * formatting (for example "499.00"), and any null argument leaves that field out of the body.
     */
    @FormUrlEncoded
    @POST("post/purchaseapiv5")
    Call<PaymentResponse> testPurchaseApi(
            @Field("userid") Integer userid,
            @Field("itemid") String itemId,
            @Field("transactionid") String transactionId,
            @Field("itemtype") Integer itemType,
            @Field("amount") String amount,
            @Field("is_studymaterial_selected") String isStudyMaterialSelected,
            @Field("is_book_selected") String isBookSelected,
            @Field("pricing_plan_id") String pricingPlanId
    );

    /**
     * Parameterless GET; the reply is mapped onto ConfigurationResponseModel.
     */
    @GET("get/configuration")
    Call<ConfigurationResponseModel> getConfiguration();

    /**
     * Not form-encoded: the ConfigurationModel is serialized into the request body by the
     * configured converter.
     */
    @POST("post/post_configuration")
    Call<StatusResponseModel> postConfigurationV1(@Body ConfigurationModel configurationModel);

    /**
     * All four values are primitives, so they are always sent; quiz 12 with 7 of 10 marks gives
     * quiz_id=12&user_id=…&marks=7&max_marks=10.
     */
    @GET("get/get_quiz_rank")
    Call<RankResponse> getQuizRank(
            @Query("quiz_id") int quizId,
            @Query("user_id") String userId,
            @Query("marks") int marks,
            @Query("max_marks") int max_marks

    );

    /**
     * The caller builds the full filter set in the map; nothing is added here.
     */
    @GET("get/faqs")
    Call<FAQResponseModel> getFAQ(@QueryMap Map<String, String> params);

    @GET("get/appsettings")
    Call<TilesResponse> getTiles();

    /**
     * userid is a primitive int and is always present, even when it is 0.
     */
    @GET("get/slider")
    Call<SliderResponse> getSlider2(@Query("start") String start, @Query("userid") int userid);

    @GET("get/appsettingsurlv2")
    Call<DynamicTilesModel> getDynamicTiles();

    /**
     * The uniqueId argument is sent under the query name exam_id; the annotation name, not the
     * Java name, is what reaches the server.
     */
    @GET("get/courselistnewv2")
    Call<FolderCourseResponseModel> getCourseList(@Query("start") String start, @Query("exam_id") String uniqueId);

    @GET("get/featuredcourselistnewv2")
    Call<FolderCourseResponseModel> getFeaturedCourseList();

    /**
     * The type argument is sent as folder_wise_course.
     */
    @GET("get/courselistsubscription")
    Call<CourseResponseModel> getCoursesSubscription(@Query("folder_wise_course") String type);

    /**
     * Same path as getMyCourses further down; this variant also sends exam_id, which as a
     * primitive int is sent even when it is 0.
     */
    @GET("get/mycoursev2")
    Call<CourseResponseModel> getPurchedCourse(@Query("userid") String userId, @Query("exam_id") int exam_id);

    /**
     * The teacher id travels as bharatstudy_teacher_id next to userid.
     */
    @GET("get/bharatstudy_mycourse_by_teacherid")
    Call<CourseResponseModel> getMyCoursesByTeacherId(@Query("userid") String userId, @Query("bharatstudy_teacher_id") String teacherId);

    @GET("get/freecourselistnew")
    Call<CourseResponseModel> getFreeCourse(@Query("start") String start);

    /**
     * Every map entry becomes one form field; updateProfileV1 sends the same kind of map to
     * post/update_profile instead of post/update_profilev3. Null keys or values make Retrofit
     * throw.
     */
    @FormUrlEncoded
    @POST("post/update_profilev3")
    Call<StatusResponseModel> updateProfile(@FieldMap HashMap<String, String> map);

    /**
     * userid is a boxed Integer, so passing null requests get/get_user_dt with no userid
     * parameter.
     */
    @GET("get/get_user_dt")
    Call<GeneralResponse> getUserProfile(@Query("userid") Integer userid);

    /**
     * get/courselist is shared with getPaidCoursesByEndPoint, getCourseListByQuery and
     * getAllCourses; this one sends only exam_id as an int.
     */
    @GET("get/courselist")
    Call<CourseResponseModel> getCourseByExam(@Query("exam_id") int examId);

    @GET("get/productlist")
    Call<ProductResponse> getProductList(@Query("start") int start);

    @GET("get/coursecategories")
    Call<CourseCategoriesModel> getCourseCategories();

    /**
     * Same get/courselist path, filtered by an endpoint query value and read as
     * TeacherPaidCourseResponseModel.
     */
    @GET("get/courselist")
    Call<TeacherPaidCourseResponseModel> getPaidCoursesByEndPoint(@Query("endpoint") String endpoint);

    /**
     * Credentials and device identifiers go in a form-encoded body, so they are absent from the
     * URL.
     */
    @FormUrlEncoded
    @POST("post/userLogin")
    Call<SignInResponse> signInUser(@Field("email") String email, @Field("password") String password, @Field("devicetoken") String devicetoken, @Field("mydeviceid") String mydeviceid);

    /**
     * Compare sendOtpV2, which hits get/sendotpv2 with the same two parameters.
     */
    @GET("get/sendotp")
    Call<StatusResponseModel> sendOtp(@Query("phone") String phone, @Query("device_id") String device_id);

    /**
     * The first argument, named otp_id here, is sent as useremail; the call also carries the OTP,
     * device id, device token and auth_type. otpVerifyByEmail reaches the same path with only
     * useremail and otp.
     */
    @GET("get/otpverify")
    Call<OTPSignInResponse> otpVerify(@Query("useremail") String otp_id, @Query("otp") String otp, @Query("device_id") String device_id, @Query("devicetoken") String devicetoken, @Query("auth_type") String auth_type);

    /**
     * The argument named useremail is sent as the phone query parameter.
     */
    @GET("get/otpverifywithoutuser")
    Call<OTPSignInResponse> otpVerifyWithoutUser(@Query("phone") String useremail, @Query("otp") String otp, @Query("device_id") String device_id, @Query("devicetoken") String devicetoken);

    @GET("get/quiztitlesbycourse")
    Call<QuizTitlesResponseModel> getQuizTitle(@Query("courseid") String courseId, @Query("userid") String userid);

    @GET("get/quiztitlebyid")
    Call<QuizTitleByIdResponse> getQuiz(@Query("quiz_title_id") String quizId, @Query("userid") String userid);

    /**
     * Mixes locations: the map entries go into the URL query string while userid, quizid and
     * answer go into the form body of the same POST.
     */
    @FormUrlEncoded
    @POST("post/quizattempt")
    Call<QuizSolutionResponseModel> postQuizResult(@QueryMap Map<String, String> params, @Field("userid") String userid, @Field("quizid") String quizid, @Field("answer") String answer);

    @GET("get/quiz_test_series")
    Call<QuizTestSeriesResponseModel> getQuizTestSeries(@Query("start") int start);

    @GET("get/sociallinkurl")
    Call<CustomResponse> getSocialLinks();

    /**
     * Both start and user_id are primitive ints and are always sent.
     */
    @GET("get/userhelp")
    Call<UserHelpResponseModel> getUserHelp(@Query("start") int start, @Query("user_id") int user_id);

    /**
     * A POST whose message argument is sent under the field name issue and userName as username.
     */
    @FormUrlEncoded
    @POST("post/help")
    Call<HelpResponseModel> getHelp(@Field("email") String email, @Field("reason") String reason, @Field("phone") String phone, @Field("issue") String message, @Field("username") String userName, @Field("photo") String photo);

    /**
     * Field names decide the meaning: the second argument is sent as newpassword and the third as
     * currentpassword, whatever the Java parameter names suggest.
     */
    @FormUrlEncoded
    @POST("post/changesecurity")
    Call<UpdateNameResponse> changePassword(@Field("userid") String userId, @Field("newpassword") String username, @Field("currentpassword") String userPassword, @Field("confirmpassword") String confirmpassword);

    @FormUrlEncoded
    @POST("post/changename")
    Call<UpdateNameResponse> changeName(@Field("userid") String userId, @Field("name") String name);

    /**
     * The caller passes the whole address; the static header authorize: false is added to this
     * request, and the JSON array is read as a list of TestQuestionSolutionModel.
     */
    @Headers("authorize: false")
    @GET
    Call<List<TestQuestionSolutionModel>> get_test_solution(@Url String url);

    /**
     * Resets a password using the email, the new password and an OTP, all in the form body.
     */
    @FormUrlEncoded
    @POST("post/changepasswordwithotpv3")
    Call<UpdateNameResponse> changePasswordWithEmailAndOtp(@Field("useremail") String email, @Field("newpassword") String newPassword, @Field("otp") String otp);

    /**
     * The query map supplies every filter; the response is MyCourseStudyResponse.
     */
    @GET("get/allsubjectfrmlivecourseclass")
    Call<MyCourseStudyResponse> getLiveCourseSubject(
            @QueryMap Map<String, String> queryMap
    );

    @GET("get/recent_classesv2")
    Call<AllRecordResponse> getRecentClasses(
            @QueryMap Map<String, String> queryMap
    );

    @GET("get/youtubeclasstopicapi")
    Call<AllTopicYoutubeResponse> getYoutubeClassTopic(@QueryMap Map<String, String> queryMap);

    /**
     * get/folder_contents and get/parent_folder_contents take the same kind of map and return the
     * same model; only the path differs.
     */
    @GET("get/folder_contents")
    Call<FolderCourseContentsResponseModel> getFolderContents(@QueryMap Map<String, String> queryMap);

    @GET("get/parent_folder_contents")
    Call<FolderCourseContentsResponseModel> getParentFolderContents(@QueryMap Map<String, String> queryMap);

    /**
     * Returns an untyped JsonArray, so the caller walks the tree itself; the request carries
     * authorize: false.
     */
    @Headers("authorize: false")
    @GET
    Call<JsonArray> getStudyMaterialAudioTopic(@Url String url);

    @GET("get/youtubeclassbyexamsubtopconceptapiv2")
    Call<AllRecordYoutubeClassResponse> getYoutubeClassMaterial(
            @QueryMap Map<String, String> queryMap
    );


    /**
     * Parameterless GET returning BlockedAppResponse.
     */
    @GET("get/cloningapps")
    Call<BlockedAppResponse> getBlockedApps();

    /**
     * Untyped JsonObject result from a caller-supplied address, with the authorize: false header.
     */
    @Headers("authorize: false")
    @GET
    Call<JsonObject> getStudyPDFTopics(@Url String url);

    /**
     * Compare getExamNote, which reads get/exam_notes into the same CaResponse model.
     */
    @GET("get/currentaffairs")
    Call<CaResponse> getCurrentAffairResponse(@Query("start") String start);

    @GET("get/freeclassmaterialexamslist")
    Call<YoutubeClassExamListResponse> getPrepyardGroup();

    /**
     * get/freeclassmaterialtopicapi returns the same AllTopicYoutubeResponse model as
     * getYoutubeClassTopic.
     */
    @GET("get/freeclassmaterialtopicapi")
    Call<AllTopicYoutubeResponse> getPrepYardTopic(@QueryMap Map<String, String> queryMap);

    @GET("get/freeclassmaterialbyexamsubtopapiv2")
    Call<AllRecordYoutubeClassResponse> getPrepYardData(@QueryMap Map<String, String> queryMap);

    /**
     * Object-valued map: each value is turned into text by Retrofit's string conversion, which by
     * default is toString(), so an Integer 3 is sent as 3.
     */
    @GET
    Call<RankResponse> test_rank(@Url String url, @QueryMap HashMap<String, Object> params
    );

    /**
     * Fetches a test paper from a caller-given address with authorize: false.
     */
    @Headers("authorize: false")
    @GET
    Call<TestPaperModel> getTestPaper(@Url String url);

    @Headers("authorize: false")
    @GET
    Call<TestAnalysisModel> getTestAnalysis(@Url String url);

    /**
     * The url argument is the full or relative address and params are appended as query text.
     */
    @GET
    Call<AttemptTestModel> attempt_test(@Url String url, @QueryMap HashMap<String, Object> params);

    @GET
    Call<AllRecordResponse> getRecordedLiveCallUrl(@Url String url, @QueryMap Map<String, String> params);

    @GET
    Call<LiveUpcomingResponse> getLiveUpcomingCallUrl(@Url String url, @QueryMap Map<String, String> params);

    /**
     * POST to a caller-supplied address with an S3GenerationModel serialized as the body;
     * getTencentPresignedUrl sends the same body type to a fixed path.
     */
    @POST
    Call<S3GenerationResponce> get_S3Selfhosted_creds(@Url String url, @Body S3GenerationModel s3GenerationModel);

    /**
     * The Test_Series path is resolved against the base URL like any relative path;
     * checkOmrTestAttempts is the test_omr counterpart.
     */
    @GET("Test_Series/check_test_attempts")
    Call<AttemptTestModel> check_test_attempt(@Query("test_id") int test_id, @Query("user_id") String user_id);

    @GET("Test_Series/test_section")
    Call<TestSectionResponseModel> get_test_section(@Query("test_title_id") int test_title_id);

    /**
     * Address-driven variant of get_test_section; the parameters come as an Object map instead of
     * one int.
     */
    @GET
    Call<TestSectionResponseModel> gettestSection(@Url String url, @QueryMap HashMap<String, Object> params);

    @GET("get/testseries_subjects")
    Call<TestSeriesSubjectResponseModel> getTest_subjects(@Query("testseries_id") String testseries_id);

    /**
     * Address-driven variant of getTest_subjects with an Object-valued query map.
     */
    @GET
    Call<TestSeriesSubjectResponseModel> gettest_subjects(@Url String url, @QueryMap HashMap<String, Object> params);

    @GET("get/live_classv2")
    Call<NavigationLiveClassModel> getNavigationClasses(
            @Query("start") int start
    );

    /**
     * Adds an exam filter to the paging value that getNavigationClasses sends.
     */
    @GET("get/live_class")
    Call<NavigationLiveClassModel> getNavigationClassesByExam(
            @Query("start") int start,
            @Query("exam") String exam
    );

    /**
     * start=-1 is fixed in the path string, so every call sends exactly that query and the method
     * takes no arguments.
     */
    @GET("get/live_course_classv2?start=-1")
    Call<ModelLiveClassesResponse> getModelLiveCoursesClasses();

    /**
     * The JsonObject is written as the request body unchanged by the converter.
     */
    @POST("post/demo_leads")
    Call<CustomResponse> postDemoLead(@Body JsonObject body);

    @GET("get/courselist")
    Call<CourseResponseModel> getCourseListByQuery(@QueryMap Map<String, String> queryMap);

    /**
     * The argument is sent under the query name current_folder_id.
     */
    @GET("get/parent_folder_courses")
    Call<ParentFolderLevelCourseResponseModel> getParentFolderCourses(@Query("current_folder_id") String parentFolderId);

    @GET("get/youtubeclassstudyapi")
    Call<YoutubeClassStudyResponse> getYoutubeClassStudy(@QueryMap Map<String, String> queryMap);

    @GET("get/allconceptfrmlivecourseclass")
    Call<AllConceptsResponse> getAllConcepts(
            @QueryMap Map<String, String> map
    );

    @GET("get/verify_pincode")
    Call<CustomResponse> verifyPinCode(
            @Query("pincode") String pinCode
    );

    /**
     * Same get/course_by_id path as getCourseById, but with arbitrary query parameters and the
     * SliderCourseResponse model.
     */
    @GET("get/course_by_id")
    Call<SliderCourseResponse> getSliderCourseBy(@QueryMap Map<String, String> map);

    /**
     * A POST to a path starting with get/, with the search model as the body; searchStore posts to
     * the same path and reads StoreSearchResponseModel.
     */
    @POST("get/search")
    Call<SearchResponseModel> getSearchResponse(@Body SearchRequestModel searchRequestModel);

    @POST("post/add_free_purchase")
    @FormUrlEncoded
    Call<CustomResponse> addFreePurchase(@Field("item_type") String item_type,
                                         @Field("item_id") String item_id,
                                         @Field("coupon_code") String coupon_code,
                                         @Field("pricing_plan_id") String pricing_plan_id
    );

    /**
     * Records a demo request for one item; verifyDemoRequest sends the same ids plus a democode to
     * a separate path.
     */
    @FormUrlEncoded
    @POST("post/request_demo")
    Call<StatusResponseModel> postRequestDemo(@Field("userid") String userId,
                                              @Field("itemid") String itemId,
                                              @Field("itemtype") String itemType,
                                              @Field("phone") String phone
    );

    @GET("get/instructors")
    Call<FacultyResponseModel> getFaculty(
            @QueryMap Map<String, String> data
    );

    /**
     * Each map entry becomes a form field; Retrofit needs a non-null map with non-null keys and
     * values.
     */
    @FormUrlEncoded
    @POST("post/offline_test")
    Call<GenericModel> offlineTest(
            @FieldMap Map<String, String> data
    );

    /**
     * The boxed testtitleid is omitted when null.
     */
    @GET("get/get_test_termsv2")
    Call<TestTermsResponse> getTestTerms(
            @Query("testtitleid") Integer testtitleid);

    @GET("get/bharatstudy_mycourse_teacher_list")
    Call<StudyPassResponse> getBharatstudyCourseList(
            @Query("userid") String userId
    );

    @GET("get/teacherlistv2")
    Call<StudyPassResponse> getTeacherListv2(
            @Query("start") String start
    );

    /**
     * Same shape as getSlider2 but reads get/studypass_slider.
     */
    @GET("get/studypass_slider")
    Call<SliderResponse> getStudyPassSlider(
            @Query("start") String start,
            @Query("userid") int userid
    );

    /**
     * The five values travel as form fields; ytFlag and folder_wise_course are Strings, so the
     * caller decides their exact spelling.
     */
    @FormUrlEncoded
    @POST("post/watch_videov2")
    Call<PostWatchVideoResponse> postWatchVideo(
            @Field("user_id") String userId,
            @Field("course_id") String courseId,
            @Field("live_course_id") String liveCourseId,
            @Field("ytFlag") String ytFlag,
            @Field("folder_wise_course") String folderWiseCourse
    );

    @GET("get/audio_class")
    Call<AudioResponseModel> getAudioClasses(@Query("start") int start);

    /**
     * Only the image address is posted, as image_url.
     */
    @FormUrlEncoded
    @POST("post/doubtnut_ask")
    Call<InstantDoubtsResponse> getInstantDoubtsResponse(@Field("image_url") String url);

    /**
     * Both ids go in the form body as parent_id and question_id.
     */
    @FormUrlEncoded
    @POST("post/doubtnut_view_answer")
    Call<InstantDoubtsAnswerResponse> instantDoubtsAnswerResponse(@Field("parent_id") String parentId, @Field("question_id") String quesitonId);

    /**
     * Timing values are Strings, so units and formatting are chosen by the caller.
     */
    @FormUrlEncoded
    @POST("post/doubtnut_update_views")
    Call<InstantDoubtsUpdateViewResponseModel> getDoubtanalytics(@Field("view_id") String viewId, @Field("engage_time") String engageTime, @Field("video_time") String videoTime);

    @GET("get/purchasedtest_series")
    Call<TestSeriesResponseModel> getPurchasedTestSeries(@Query("userid") int userid);

    /**
     * Sends one watch-time record per call; studyPass is sent as folder_wise_course.
     * bulkUpdateVideoWatchTime posts many records as one JSON body instead.
     */
    @FormUrlEncoded
    @POST("post/update_video_views_watch_time")
    Call<CustomResponse> addVideoWatchTime(@Field("user_id") String userId,
                                           @Field("course_id") String courseId,
                                           @Field("video_id") String videoId,
                                           @Field("ytFlag") String ytFlag,
                                           @Field("watch_time") String watchTime,
                                           @Field("current_position") String currentPosition,
                                           @Field("folder_wise_course") String studyPass
    );

    /**
     * A GET with five query values; any null argument is dropped from the URL.
     */
    @GET("get/canviewvideo")
    Call<VideoRestrictionResponseModel> getVideoRestrictions(@Query("user_id") String userId, @Query("course_id") String courseId, @Query("live_course_id") String liveCourseId, @Query("ytFlag") String ytFlag, @Query("folder_wise_course") String studypass);

    /**
     * Map-driven lookup of discounts for a course.
     */
    @GET("get/featured_discounts_by_courseid")
    Call<FeaturedDiscountsResponseModel> getFeaturedDiscounts(@QueryMap Map<String, String> data);

    /**
     * Six query values; a null installmentNo or pricingPlanId simply omits that parameter.
     */
    @GET("get/discount_coupon")
    Call<DiscountResponseModel> getCoupon(@Query("coupon_code") String couponCode,
                                          @Query("user_id") String userId,
                                          @Query("item_type") String itemType,
                                          @Query("item_id") String itemId,
                                          @Query("pricing_plan_id") String pricingPlanId, @Query("installment_no") String installmentNo
    );

    /**
     * Same post/createorderv2 path as createOrder, but sends refer_credits and is_extended and no
     * upsell, currency or teacher fields; itemid and itemtype are primitive ints and always sent.
     */
    @FormUrlEncoded
    @POST("post/createorderv2")
    Call<RazorPayOrderModel> getOrderId(@Field("userid") String userId,
                                        @Field("itemid") int itemId,
                                        @Field("itemtype") int itemType,
                                        @Field("coupon_code") String couponCode,
                                        @Field("refer_credits") String refer_credits,
                                        @Field("is_studymaterial_selected") String isStudyMaterial,
                                        @Field("is_book_selected") String isBookSelected,
                                        @Field("is_extended") String isExtended,
                                        @Field("pricing_plan_id") String pricingPlanId
    );

    /**
     * getTelegramByUrl sends the same two parameters to a caller-chosen address.
     */
    @GET("get/telegram")
    Call<TelegramResponse> getTelegram(@Query("course_id") String courseId, @Query("item_type") String itemType);

    /**
     * The partner id becomes the X-Partner-Id header, which Retrofit omits when null; the token
     * argument is sent as the id query parameter, and authorize: false is added.
     */
    @Headers("authorize: false")
    @GET
    Call<JsonObject> getJsonDoubtnuturl(@Url String url, @Header("X-Partner-Id") String partnerId,
                                        @Query("id") String token);

    /**
     * JSON body posted to test_omr/reattempt_test; startOMR uses the same body type for
     * test_omr/start_test.
     */
    @POST("test_omr/reattempt_test")
    Call<CustomResponse> OMRReattempt(@Body JsonObject body);

    @POST("test_omr/start_test")
    Call<CustomResponse> startOMR(@Body JsonObject body);

    /**
     * OMR data fetched from a caller-supplied address with authorize: false.
     */
    @Headers("authorize: false")
    @GET
    Call<TestOmrModel> getOMRUrl(@Url String url);

    /*Revision Class*/
    @POST("post/revisionclass")
    Call<GenericModel> revisionClass(@Body RequestFormPostModel requestFormPostModel);

    /**
     * Unlike getStudyMaterialAudioTopic, this JsonArray fetch carries no authorize: false header.
     */
    @GET
    Call<JsonArray> getPendingContentUrl(@Url String url);

    /**
     * The id is sent as the id query parameter.
     */
    @GET("get/coursenew_by_idv2")
    Call<FolderCourseResponseModel> getCoursePathUrl(@Query("id") String id);

    /**
     * amount is a boxed Long and dropped when null; item_type and item_id are primitive ints and
     * always sent.
     */
    @FormUrlEncoded
    @POST("post/create_transaction")
    Call<BharatXResponseModel> createemiOrder(@Field("amount") Long amount, @Field("email") String email,
                                              @Field("name") String name, @Field("phone") String phone,
                                              @Field("item_type") int item_type, @Field("item_id") int item_id,
                                              @Field("teacher_id") String teacher_id,
                                              @Field("coupon_code") String coupon_code, @Field("client") String client);

    @GET("get/course_contents_by_live_status")
    Call<LiveUpcomingResponse> getUpcomingLive(
            @QueryMap Map<String, String> queryMap
    );

    /**
     * rating is an int and always sent; the testimonial text goes form-encoded.
     */
    @FormUrlEncoded
    @POST("post/insert_testimonial")
    Call<CustomResponse> postTestimonial(
            @Field("user_id") String user_id,
            @Field("rating") int rating,
            @Field("testimonial") String testimonial
    );

    @GET("get/approved_testimonials")
    Call<TestimonialsResponseModel> getTestimonials(@Query("start") String start);

    /**
     * The query map supplies all filters for the course's upcoming classes.
     */
    @GET("get/upcomingcourse_class_by_courseidv2")
    Call<LiveMyCourseResponse> getUpcomingCourseClass(
            @QueryMap Map<String, String> queryMap
    );

    /**
     * getVideoQualitiesByUrl sends the same video_id to a caller-chosen address.
     */
    @GET("get/video_qualities_live_video")
    Call<QualityResponseModel> getLiveVideoQualities(@Query("video_id") String videoId);

    @GET("get/freecourselist")
    Call<CourseResponseModel> getFreeCourseList();

    @GET("get/mydemocourse")
    Call<DemoRequestResponseModel> myDemoCourse(
            @Query("userid") String userid
    );

    @GET("get/getallproductsubcatbycat")
    Call<SubCategoryResponseModel> getAllProductSubcattByCat(
            @Query("category") String category
    );

    /**
     * Both category and subcategory are sent; a null one is omitted.
     */
    @GET("get/getallproductbycatandsubcat")
    Call<NewBookResponseModel> getProductByCatAndSubCat(
            @Query("category") String category,
            @Query("subcategory") String subcategory
    );

    @GET("get/getallproductcategory")
    Call<CategorizedBookResponseModel> getAllProductCategory();

    /**
     * The exam_id argument is sent under the query name exam.
     */
    @GET("get/coursesubcategories_by_exam")
    Call<CourseSubCategoryResponse> getCategyByExam(
            @Query("exam") String exam_id
    );

    /**
     * get/course_by_teacher_id is also used by getPaidCoursesByTeacherId, which reads
     * TeacherPaidCourseResponseModel.
     */
    @GET("get/course_by_teacher_id")
    Call<CourseResponseModel> getCourseListByTeacherId(
            @Query("teacher_id") String teacher_id
    );

    /**
     * Path starts with youtube/ and carries only a start value.
     */
    @GET("youtube/get_random_apikeys")
    Call<YoutubeApiModel> getKeys(
            @Query("start") String start
    );

    /**
     * Posts a key name as api and a usage amount as quota, both as form fields.
     */
    @FormUrlEncoded
    @POST("youtube/update_apiquota")
    Call<ApiQuotaModel> insertKeyQuota(
            @Field("api") String apiNamee,
            @Field("quota") String quota
    );

    /**
     * Relative path config, resolved against whatever base URL this service is built with.
     */
    @GET("config")
    Call<VimeoVideoRequestResponse> vimeoConfig();

    @GET("get/course_class_freecontentv2")
    Call<AllRecordResponse> getFreeRecordedLiveCall(
            @QueryMap Map<String, String> param
    );

    @GET("get/course_multiple_categories")
    Call<CourseCategoriesModel> getCoursesMultipleCategories();

    @GET("get/gdcoursecategories_by_id")
    Call<CourseCategoriesModel> getGDCoursesCategories();

    /**
     * The type argument is sent as exam.
     */
    @GET("get/gdcoursesubcategories_by_exam")
    Call<CourseSubCategoryResponse> getGDCoursesSubCategoriesByExam(
            @Query("exam") String type
    );

    /**
     * The departmentType argument is sent as teacher_id.
     */
    @GET("get/gdcourse_by_teacher_id")
    Call<GoogleDriveCourseListResponse> getGDCourseByExamType(
            @Query("teacher_id") String departmentType
    );

    @GET("get/get_previous_live_videos")
    Call<PreviousLiveVideoResponseModel> getPrivousLiveVideo(@QueryMap Map<String, String> queryMap);

    /**
     * Caller-chosen address plus map query; getAllTopicsLiveCourse reads the same model from a
     * fixed path.
     */
    @GET
    Call<AllTopicResponse> getAllTopics(@Url String url, @QueryMap Map<String, String> queryMap);

    @GET("get/alltopicfrmlivecourseclass")
    Call<AllTopicResponse> getAllTopicsLiveCourse(
            @QueryMap Map<String, String> queryMap
    );

    /**
     * POSTs the EligibilityCalculatorModel as the body and reads the same SearchResponseModel as
     * getSearchResponse.
     */
    @POST("get/eligible_items")
    Call<SearchResponseModel> getEligibleItems(@Body EligibilityCalculatorModel eligibilityCalculatorModel);

    /**
     * Posts the token request model as the body and returns LiveInteractiveResponseModel.
     */
    @POST("post/generate_browserstream_token")
    Call<LiveInteractiveResponseModel> getLiveInteractiveToken(
            @Body LiveInteractiveGenerateTokenModel liveInteractiveGenerateTokenModel
    );

    @GET("get/zoomclasses")
    Call<ZoomResponseModel> getClasses(
            @Query("start") int start
    );

    @GET("get/exam_notes")
    Call<CaResponse> getExamNote(@Query("start") String start);

    /**
     * start is an int and always sent; a null userId drops userid.
     */
    @GET("get/app_categories")
    Call<AppCategoryResponseModel> getInfinitePaginationTags(@Query("start") int start, @Query("userid") String userId);

    /**
     * The chosen category is sent as app_category next to userid.
     */
    @FormUrlEncoded
    @POST("post/update_user_app_category")
    Call<AppCategoryPostResponseModel> postCategory(@Field("userid") String userid, @Field("app_category") String appCategory);


    /**
     * Caller-chosen address with map query, read as AllRecordResponse.
     */
    @GET
    Call<AllRecordResponse> getTags(@Url String url, @QueryMap Map<String, String> queryMap);

    /**
     * start is always sent; category is omitted when null.
     */
    @GET("get/notes_list")
    Call<MaterialResponse> getNoteNotesList(@Query("start") int start, @Query("category") String category);

    @GET("get/notes_unique_categories")
    Call<NoteCategoryResponseModel> getNoteCategories();

    @GET("get/counsellinglist")
    Call<CounsellingResponseModel> getCounsellingList();

    /**
     * Same AllRecordResponse model as getTags, from a caller-chosen address.
     */
    @GET
    Call<AllRecordResponse> getAllSubtopicsLiveCourse(@Url String url, @QueryMap Map<String, String> queryMap);

    @GET("get/livecourseclassbycoursesubtopconceptapiv3")
    Call<AllRecordResponse> getLiveCoursesClassesBySubtopicAndConcept(
            @QueryMap Map<String, String> param
    );

    @GET("get/blogsv2")
    Call<NewBlogsResponseModel> getNewBlogList(
            @Query("start") String start
    );

    /**
     * Both values always reach the URL unless language is null.
     */
    @GET("get/current_affairs_byte")
    Call<CurrentAffairBytesResponseModel> getCurrentAffairBytes(
            @Query("start") int start,
            @Query("language") String language
    );

    /**
     * id is a primitive int; folder_wise_course is omitted when null.
     */
    @GET("Test_Series/test_series_by_id")
    Call<TestSeriesByIdResponseModel> getTestSeriesById(
            @Query("id") int id,
            @Query("folder_wise_course") String folderWiseCourse);

    /**
     * Object-valued map whose values are stringified; the url argument replaces the path.
     */
    @GET
    Call<TestSeriesResponseModel> getTestSeries(@Url String newTestPassUrl, @QueryMap HashMap<String, Object> queryMap);

    @GET
    Call<TestTitleResponseModel> getTestTitle(@Url String id, @QueryMap HashMap<String, Object> queryMap);

    @GET
    Call<VideoDetailsResponseModel> getVideoDetails(@Url String url, @QueryMap Map<String, String> queryMap);

    /**
     * The request model goes in the body while the map adds query parameters to the same POST.
     */
    @POST("Test_Series/end_test_attemptv4")
    Call<TestAttemptServerResponseModel> endTestAttemptNewLogic(@Body UpdateTestAttemptRequestModel updateTestAttemptRequestModel,
                                                                @QueryMap Map<String, String> queryMap);

    /**
     * OMR counterpart posting a raw JsonObject body.
     */
    @POST("test_omr/end_test_attemptv4")
    Call<TestAttemptServerResponseModel> endOmrTestAttempt(@Body JsonObject body);

    /**
     * A GET despite its name; the map supplies all query parameters for the caller-chosen address.
     */
    @GET
    Call<TestAttemptServerResponseModel> endTestAttemptNewLogicAdaptive(@Url String url, @QueryMap Map<String, String> queryMap);

    @GET("get/getsubjectivetestattempt")
    Call<TestSubjectiveResponseResultModel> getSubjectiveQuestionResponse(
            @Query("userid") String userId, @Query("test_id") String testId);

    /**
     * postReportIssueByUrl posts the same body model to a caller-chosen address.
     */
    @POST("Test_Series/report_question")
    Call<StatusResponseModel> postReportIssue(@Body ReportQuestionRequestModel reportQuestionRequestModel);

    @GET
    Call<FeedResponseModel> getFeedResponse(@Url String url, @QueryMap Map<String, String> queryMap);

    /**
     * The client_api_url value is URL-encoded into the query, so characters such as : and / are
     * escaped.
     */
    @GET
    Call<TestPassSubscriptionResponseModel> getNewTestPassSubscription(@Url String url, @Query("client_api_url") String client_api_url);

    /**
     * Map-driven GET on the Test_Series path; omrTestAttemptWithUrls is its test_omr counterpart.
     */
    @GET("Test_Series/test_attempt_with_urls")
    Call<TestAttemptServerResponseModel> test_attempt_with_urls(@QueryMap Map<String, String> queryMap);

    @GET("get/getHlsQualtiesFromMediaId")
    Call<CustomResponse> getHlsUrl(
            @Query("media_id") String mediaId
    );

    @GET("doubt/get_doubt_exams")
    Call<DoubtExamResponseModel> getDoubtExams(@Query("start") String start);

    @FormUrlEncoded
    @POST("doubt/remove_doubt")
    Call<CustomResponse> removeDoubt(@Field("doubt_id") String doubtId);

    /**
     * The page_index argument is sent as start.
     */
    @GET("doubt/get_doubt_list")
    Call<DoubtListResponseModel> getDoubtList(@Query("start") String page_index,
                                              @Query("user_id") String user_id,
                                              @Query("course_id") String course_id);

    /**
     * The mDoubtId argument is sent as doubt_id.
     */
    @GET("doubt/get_doubt_comments")
    Call<DoubtCommentResponseModel> getDoubtCommentsList(@Query("start") String start,
                                                         @Query("doubt_id") String mDoubtId);

    @GET("get/user_live_doubts")
    Call<VideoDoubtUserResponseModel> getUserVideoDoubt(@Query("user_id") String userId);

    /**
     * Ten form fields; a null image_url or audio simply leaves that field out, and studyPass is
     * sent as folder_wise_course.
     */
    @FormUrlEncoded
    @POST("doubt/add_doubt")
    Call<CustomResponse> addDoubtIssue(@Field("doubt") String doubt,
                                       @Field("exam_id") String exam_id,
                                       @Field("user_id") String user_id,
                                       @Field("user_name") String user_name,
                                       @Field("course_id") String course_id,
                                       @Field("teacher_id") String teacher_id,
                                       @Field("image_url") String image_url,
                                       @Field("teacher_name") String teacher_name,
                                       @Field("audio") String audio,
                                       @Field("folder_wise_course") String studyPass);

    /**
     * Comment on a doubt; optional media fields are dropped when null.
     */
    @FormUrlEncoded
    @POST("doubt/add_doubt_comment")
    Call<CustomResponse> addDoubtIssueComment(@Field("doubt_id") String doubtId,
                                              @Field("comment") String comment,
                                              @Field("user_id") String user_id,
                                              @Field("user_name") String user_name,
                                              @Field("image_url") String image_url,
                                              @Field("audio") String audio);

    /**
     * Removes one comment by its comment_id.
     */
    @FormUrlEncoded
    @POST("doubt/remove_doubt_comment")
    Call<CustomResponse> removeDoubtIssueComment(@Field("comment_id") String mCommentId);

    @GET("get/fetchVideoDetailsById")
    Call<VideoDetailsResponseModel> fetchVideoDetailsById(
            @QueryMap Map<String, String> queryMap
    );

    @GET("get/teacherlist")
    Call<InstructorResponseModel> getInstructors(
            @Query("start") String start
    );

    @GET("get/getteacherbycourse")
    Call<TeacherCourseResponseModel> getFullTeacherCourse(
            @QueryMap Map<String, String> queryMap
    );

    @GET("get/search_teacher")
    Call<InstructorSearchResponseModel> getSearchTeacherResponse(
            @Query("term") String searchInput
    );

    /**
     * start is an int and always sent; the String values are omitted when null.
     */
    @GET("get/test_seriesbycourseid")
    Call<CourseTestSeriesResponseModel> getCourseTestSeries(
            @Query("start") int start,
            @Query("userid") String userId,
            @Query("courseid") String courseId,
            @Query("folder_wise_course") String folderWiseCourse
    );

    @GET("get/notes2_unique_categories")
    Call<PDFNotesDynamicResponseModel> getPdfNotesCategories();

    @GET("get/courselist")
    Call<CourseResponseModel> getAllCourses();

    /**
     * All four values are primitive ints, so a 0 is still sent, for example subject_id=0.
     */
    @GET("get/test_titleV2")
    Call<TestTitleResponseModel> getTestTitles(@Query("start") int start, @Query("testseriesid") int testSeriesId,
                                               @Query("userid") int userId, @Query("subject_id") int subjectId);

    /**
     * Map-driven timetable lookup read as TimeTableResponse.
     */
    @GET("get/purchasedlivecourseclassbytypev2")
    Call<TimeTableResponse> getTimeTable(@QueryMap Map<String, String> queryMap);

    @GET("get/quick_links")
    Call<QuickLinkResponseModel> getQuickLinks(@Query("start") int start);

    /**
     * Hyphenated path with no get/ prefix, still resolved against the base URL.
     */
    @GET("get-currencies")
    Call<CurrenciesResponseModel> getCurrencies();

    /**
     * Sends the mobile number and a type value as form fields.
     */
    @FormUrlEncoded
    @POST("post/resend_otp_with_call")
    Call<StatusResponseModel> resendOtpWithCall(@Field("mobile") String mobile, @Field("type") String type);

    @GET("get-featured-stocks")
    Call<FeaturedStocksResponseModel> getFeaturedStocks();

    @GET("get/studymaterialbytype")
    Call<MaterialResponse> getStudyMaterialByType(@QueryMap Map<String, String> queryMap);

    /**
     * Field names are uppercase and sent exactly as written; every value is a String, so the
     * caller formats amounts.
     */
    @FormUrlEncoded
    @POST("generateChecksum.php")
    Call<Checksum> generateChecksum(@Field("MID") String mid, @Field("ORDER_ID") String orderId,
                                    @Field("CUST_ID") String customerId, @Field("CHANNEL_ID") String channelId,
                                    @Field("TXN_AMOUNT") String transactionAmount, @Field("WEBSITE") String website,
                                    @Field("CALLBACK_URL") String callbackUrl,
                                    @Field("INDUSTRY_TYPE_ID") String industryTypeId);

    @GET("get/get_top_test_scorers")
    Call<TopScorersResponseModel> getTopTestScorers(@Query("test_id") int testId);

    /**
     * start is an int appended after the caller-chosen address.
     */
    @GET
    Call<QuizTestSeriesResponseModel> getQuizTestSeriesByUrl(@Url String url, @Query("start") int start);

    /**
     * The boxed testTitleId is omitted when null.
     */
    @GET
    Call<TestTermsResponse> getTestTermsByUrl(@Url String url, @Query("testtitleid") Integer testTitleId);

    @GET("get/product_by_teacher_id")
    Call<ProductResponse> getProductsByTeacherId(@Query("teacher_id") String teacherId);

    @GET("get/get_sub_folder_courses")
    Call<CourseResponseModel> getSubFolderCourses(@QueryMap Map<String, String> queryMap);

    /**
     * Six form fields; a null phone or email is left out.
     */
    @FormUrlEncoded
    @POST("post/social_login")
    Call<SocialSignInResponse> socialLogin(@Field("name") String name, @Field("uid") String uid,
                                           @Field("mydeviceid") String deviceId, @Field("devicetoken") String deviceToken,
                                           @Field("phone") String phone, @Field("email") String email);

    @GET("get/test_title_by_id")
    Call<TestTitleByIdResponseModel> getTestTitleById(@QueryMap Map<String, String> queryMap);

    /**
     * The zoomCategory argument is sent as zoomcategory.
     */
    @GET("get/zoomcategory_courselist")
    Call<OfflineCenterCourseResponse> getOfflineCenterCourses(@Query("zoomcategory") String zoomCategory);

    /**
     * Payment status from a caller-chosen address with map query.
     */
    @GET
    Call<QRCodePaymentStatusResponseModel> getQRCodePaymentStatus(@Url String url, @QueryMap Map<String, String> queryMap);

    @POST("api/password-protect-pdf2")
    @Streaming
    Call<ResponseBody> getPasswordProtectedPdf(@Body JsonObject body);

    @POST("post/generateTencentPresignedUrl")
    Call<S3GenerationResponce> getTencentPresignedUrl(@Body S3GenerationModel s3GenerationModel);

    /**
     * Map-driven GET read as YoutubeClassResponse.
     */
    @GET("get/youtubeclassbyexamandtypev2")
    Call<YoutubeClassResponse> getYoutubeClassByExamAndType(@QueryMap Map<String, String> queryMap);

    @GET("get/zoomcategory")
    Call<OfflineCentersResponse> getOfflineCenters();

    /**
     * purchase_id is a primitive int and always sent; the other fifteen values are Strings and
     * omitted when null.
     */
    @FormUrlEncoded
    @POST("post/submit_order")
    Call<SubmitOrderResponse> submitOrder(@Field("purchase_id") int purchaseId,
                                          @Field("user_id") String userId,
                                          @Field("product_id") String productId,
                                          @Field("email") String email,
                                          @Field("phone") String phone,
                                          @Field("city") String city,
                                          @Field("landmark") String landmark,
                                          @Field("state") String state,
                                          @Field("address") String address,
                                          @Field("pincode") String pincode,
                                          @Field("color") String color,
                                          @Field("size") String size,
                                          @Field("quantity") String quantity,
                                          @Field("phone_number_2") String secondPhone,
                                          @Field("care_of") String careOf,
                                          @Field("post_office") String postOffice);

    /**
     * Relative path search with part, key, channelId, order and maxResults;
     * searchYoutubeChannelPage adds pageToken for later pages.
     */
    @GET("search")
    Call<YoutubeDataApiModel> searchYoutubeChannel(@Query("part") String part, @Query("key") String key,
                                                   @Query("channelId") String channelId, @Query("order") String order,
                                                   @Query("maxResults") int maxResults);

    /**
     * The JsonObject body carries many records in one POST.
     */
    @POST("post/bulk_update_video_views_watch_time")
    Call<CustomResponse> bulkUpdateVideoWatchTime(@Body JsonObject body);

    @GET
    Call<LiveUpcomingResponse> getUpcomingLiveByUrl(@Url String url, @QueryMap Map<String, String> queryMap);

    /**
     * start, courseid and userid are ints and always sent; folder_wise_course is omitted when
     * null.
     */
    @GET("get/test_titlebycourseidv2")
    Call<TestTitleResponseModel> getTestTitlesByCourse(@Query("start") int start, @Query("courseid") int courseId,
                                                       @Query("userid") int userId,
                                                       @Query("folder_wise_course") String folderWiseCourse);

    /**
     * Posts the scanned code with user_id for validation.
     */
    @FormUrlEncoded
    @POST("post/qr_code_validation")
    Call<StatusResponseModel> validateQrCode(@Field("user_id") String userId, @Field("code") String code);

    /**
     * start is always sent; a null teacher id is omitted.
     */
    @GET
    Call<TestSeriesResponseModel> getTestSeriesByTeacher(@Url String url, @Query("start") int start,
                                                         @Query("bharatstudy_teacher_id") String teacherId);

    @GET
    Call<CourseCategoriesModel> getCourseCategoriesByUrl(@Url String url);

    /**
     * Returns the raw ResponseBody without conversion; the caller must close it.
     */
    @POST("send")
    Call<ResponseBody> send(@Body JsonObject body);

    @POST
    Call<StatusResponseModel> postReportIssueByUrl(@Url String url, @Body ReportQuestionRequestModel reportQuestionRequestModel);

    /**
     * userid is an int and always sent, even as 0.
     */
    @GET
    Call<TestSeriesResponseModel> getPurchasedTestSeriesByTeacher(@Url String url, @Query("userid") int userId,
                                                                  @Query("bharatstudy_teacher_id") String teacherId);

    @GET("get/sendotpv2")
    Call<StatusResponseModel> sendOtpV2(@Query("phone") String phone, @Query("device_id") String deviceId);

    @GET
    Call<TelegramResponse> getTelegramByUrl(@Url String url, @Query("course_id") String courseId, @Query("item_type") String itemType);

    @GET("get-commodities")
    Call<CommoditiesResponseModel> getCommodities();

    /**
     * The search text is URL-encoded into the query.
     */
    @GET("get-all-shares")
    Call<SearchSharesResponseModel> searchShares(@Query("search") String search);

    @GET("get/studymaterial_unique_categories")
    Call<StudyMaterialUniqueCategoryResponse> getStudyMaterialCategories();

    @POST("post/livedoubt_post")
    Call<CustomResponse> postLiveDoubt(@Body JsonObject body);

    /**
     * start is always sent; userid and uniqueexam are omitted when null.
     */
    @GET("get/quiztitles")
    Call<QuizTitlesResponseModel> getQuizTitles(@Query("start") int start, @Query("userid") String userId,
                                                @Query("uniqueexam") String uniqueExam);

    @GET("get/getposts")
    Call<FeedResponseModel> getPosts(@QueryMap Map<String, String> queryMap);

    @GET("get/get_deleted_disabled_items")
    Call<DeletedDisabledItemsResponseModel> getDeletedDisabledItems();

    @GET("get/coursecategories_by_id")
    Call<CourseCategoriesModel> getCourseCategoriesById();

    @GET
    Call<QualityResponseModel> getVideoQualitiesByUrl(@Url String url, @Query("video_id") String videoId);

    /**
     * Both values are ints and always present.
     */
    @GET("get/job_notifications")
    Call<JobNotificationResponse> getJobNotifications(@Query("start") int start, @Query("category") int category);

    /**
     * Only start is appended to the caller-chosen address.
     */
    @GET
    Call<TestSeriesResponseModel> getTestSeriesPage(@Url String url, @Query("start") int start);

    /**
     * Thirty-three String fields passed by position, so swapping two adjacent arguments still
     * compiles but sends wrong data; null arguments are left out of the body.
     */
    @FormUrlEncoded
    @POST("post/generatePaymentLink")
    Call<CustomResponse> generatePaymentLink(@Field("app_name") String appName,
                                             @Field("user_id") String userId,
                                             @Field("item_name") String itemName,
                                             @Field("item_id") String itemId,
                                             @Field("item_type") String itemType,
                                             @Field("submitted_phoneno") String submittedPhone,
                                             @Field("amount") String amount,
                                             @Field("refer_credits") String referCredits,
                                             @Field("rzp_key") String razorpayKey,
                                             @Field("base_url") String baseUrl,
                                             @Field("coupon_code") String couponCode,
                                             @Field("is_studymaterial_selected") String isStudyMaterialSelected,
                                             @Field("is_book_selected") String isBookSelected,
                                             @Field("upsell_items") String upsellItems,
                                             @Field("upsell_prices") String upsellPrices,
                                             @Field("installment_no") String installmentNo,
                                             @Field("pricing_plan_id") String pricingPlanId,
                                             @Field("bharatstudy_teacher_id") String teacherId,
                                             @Field("is_address_present") String isAddressPresent,
                                             @Field("address") String address,
                                             @Field("city") String city,
                                             @Field("pincode") String pincode,
                                             @Field("state") String state,
                                             @Field("landmark") String landmark,
                                             @Field("quantity") String quantity,
                                             @Field("phone_number_2") String secondPhone,
                                             @Field("post_office") String postOffice,
                                             @Field("is_extended") String isExtended,
                                             @Field("extended_validity") String extendedValidity,
                                             @Field("extended_validity_price") String extendedValidityPrice,
                                             @Field("care_of") String careOf,
                                             @Field("phone") String phone,
                                             @Field("email") String email);

    /**
     * The teacher id is appended to the caller-chosen address.
     */
    @GET
    Call<CourseResponseModel> getCoursesByTeacherUrl(@Url String url, @Query("bharatstudy_teacher_id") String teacherId);

    @GET
    Call<MyCourseStudyResponse> getLiveCourseSubjectByUrl(@Url String url, @QueryMap Map<String, String> queryMap);

    @GET("get/examspecialv2")
    Call<EPSpecialResponse> getExamSpecial(@Query("start") String start);

    @GET
    Call<AllConceptsResponse> getAllConceptsByUrl(@Url String url, @QueryMap Map<String, String> queryMap);

    /**
     * The duration is a String, so its unit and format are the caller's choice.
     */
    @FormUrlEncoded
    @POST("post/user_sessions")
    Call<UserSessionModel> postUserSession(@Field("user_id") String userId, @Field("duration") String duration);

    /**
     * Map-driven GET read as AllRecordResponse, unlike getFolderContents.
     */
    @GET("get/folder_contentsv2")
    Call<AllRecordResponse> getFolderContentsV2(@QueryMap Map<String, String> queryMap);

    @GET("get-sen-nifty-stocks")
    Call<SensexNiftyResponseModel> getSensexNiftyStocks();

    /**
     * The whole address comes from the caller; no query is added.
     */
    @GET
    Call<StudyPassContentResponse> getStudyPassContent(@Url String url);

    /**
     * start is always sent; user_id is omitted when null.
     */
    @GET("get/getcombo")
    Call<ComboResponseModel> getCombos(@Query("start") int start, @Query("user_id") String userId);

    @FormUrlEncoded
    @POST("post/request_demo_verification")
    Call<StatusResponseModel> verifyDemoRequest(@Field("userid") String userId, @Field("itemid") String itemId,
                                                @Field("itemtype") String itemType, @Field("democode") String demoCode);

    /**
     * Same get/mycoursev2 path as getPurchedCourse but without exam_id.
     */
    @GET("get/mycoursev2")
    Call<CourseResponseModel> getMyCourses(@Query("userid") String userId);

    @GET("get-trending-news")
    Call<TrendingNewsResponseModel> getTrendingNews();

    /**
     * Sends only useremail and otp, unlike otpVerify on the same path.
     */
    @GET("get/otpverify")
    Call<OTPSignInResponse> otpVerifyByEmail(@Query("useremail") String userEmail, @Query("otp") String otp);

    /**
     * Six form fields; null ones are omitted.
     */
    @FormUrlEncoded
    @POST("post/emi_request")
    Call<StatusResponseModel> requestEmi(@Field("userid") String userId, @Field("itemid") String itemId,
                                         @Field("itemtype") String itemType, @Field("email") String email,
                                         @Field("phone") String phone, @Field("name") String name);

    @POST("post/savepaymentaddressdetails")
    Call<CustomResponse> savePaymentAddressDetails(@Body JsonObject body);

    @POST("get/search")
    Call<StoreSearchResponseModel> searchStore(@Body SearchRequestModel searchRequestModel);

    /**
     * Four form fields: item type and id plus broker id and type.
     */
    @FormUrlEncoded
    @POST("post/validate_broker_id_and_add_purchase")
    Call<CustomResponse> validateBrokerIdAndAddPurchase(@Field("item_type") String itemType, @Field("item_id") String itemId,
                                                        @Field("broker_id") String brokerId, @Field("broker_type") String brokerType);

    @GET("get/livedoubt_topic_by_exam_sub")
    Call<CourseLiveDoubtTopicResponseModel> getLiveDoubtTopics(@Query("subject_id") String subjectId);

    @POST("Test_Series/report_question_quiz")
    Call<StatusResponseModel> reportQuizQuestion(@Body ReportQuizQuestionBodyModel reportQuizQuestionBodyModel);

    /**
     * The product id is sent as product_id.
     */
    @GET("get/product_by_id")
    Call<ProductByIdResponse> getProductById(@Query("product_id") String productId);

    @POST("post/item_access_requests")
    Call<StatusResponseModel> requestItemAccess(@Body ItemAccessRequestModel itemAccessRequestModel);

    /**
     * Cart contents go in a JsonObject body.
     */
    @POST("post/createOrderForCart")
    Call<CreateOrderForCartResponseModel> createOrderForCart(@Body JsonObject body);

    @GET("get/folder_courses")
    Call<FolderLevelCourseResponseModel> getFolderCourses(@Query("parent_id") String parentId);

    /**
     * A single value that may hold an email or a phone number, sent as email_or_phone.
     */
    @GET("get/check_user_exist")
    Call<CustomResponse> checkUserExist(@Query("email_or_phone") String emailOrPhone);

    @GET("get/google_drive_course_list")
    Call<GoogleDriveCourseListResponse> getGoogleDriveCourseList();

    /**
     * Object as the response type leaves the structure to whatever the converter builds for an
     * untyped target.
     */
    @Headers("authorize: false")
    @GET
    Call<Object> getGenericResponse(@Url String url);

    @GET("get/course_by_id")
    Call<CourseResponseModel> getCourseById(@Query("id") String id);

    /**
     * Posts the ReattemptTestModel to a caller-chosen address; reattemptTest uses a fixed path.
     */
    @POST
    Call<StatusResponseModel> reattemptTestByUrl(@Url String url, @Body ReattemptTestModel reattemptTestModel);

    @GET("get-share-details")
    Call<ShareDetailResponseModel> getShareDetails(@Query("ticker_id") String tickerId);

    @GET
    Call<CustomResponse> getHlsQualitiesByUrl(@Url String url, @Query("media_id") String mediaId);

    /**
     * start and courseid are Strings and omitted when null.
     */
    @GET
    Call<RecordedUpcomingResponseModel> getRecordedUpcomingByUrl(@Url String url, @Query("start") String start,
                                                                 @Query("courseid") String courseId);

    @GET("get/get_mpd_drm_links")
    Call<MpdDrmLinksResponse> getMpdDrmLinks(@QueryMap Map<String, String> queryMap);

    /**
     * Map-driven GET returning the analysis address model.
     */
    @GET("Test_Series/get_test_analysis_url")
    Call<TestAnalysisUrlModel> getTestAnalysisUrl(@QueryMap Map<String, String> queryMap);

    /**
     * itemid and itemtype are ints and always sent; the eight String fields are omitted when null.
     */
    @FormUrlEncoded
    @POST("post/createOrderForStudyPass")
    Call<RazorPayOrderModel> createOrderForStudyPass(@Field("userid") String userId,
                                                     @Field("itemid") int itemId,
                                                     @Field("itemtype") int itemType,
                                                     @Field("coupon_code") String couponCode,
                                                     @Field("is_studymaterial_selected") String isStudyMaterialSelected,
                                                     @Field("is_book_selected") String isBookSelected,
                                                     @Field("upsell_items") String upsellItems,
                                                     @Field("upsell_prices") String upsellPrices,
                                                     @Field("installment_no") String installmentNo,
                                                     @Field("pricing_plan_id") String pricingPlanId);

    @POST("post/update_video_rating")
    Call<CustomResponse> updateVideoRating(@Body JsonObject body);

    /**
     * Signup data comes as a map and becomes form fields; null keys or values make Retrofit throw.
     */
    @FormUrlEncoded
    @POST("post/userSignup")
    Call<SignUpResponse> signUpUser(@FieldMap Map<String, String> data);

    @POST("post/teacher_rating")
    Call<CustomResponse> rateTeacher(@Body JsonObject body);

    @GET("get/test_series_live")
    Call<TestSeriesResponseModel> getLiveTestSeries(@Query("start") int start);

    @GET("get/livedoubt_examsubtopic")
    Call<CourseLiveDoubtExamResponseModel> getLiveDoubtExams();

    @GET("get-top-gainers")
    Call<TopGainersResponseModel> getTopGainers();

    /**
     * Caller-chosen address with authorize: false; the JSON array is read as a list of
     * QuestionResponseModel.
     */
    @Headers("authorize: false")
    @GET
    Call<List<QuestionResponseModel>> getQuestions(@Url String url);

    @GET("get/get_all_purchases")
    Call<MyPurchaseResponse> getAllPurchases(@Query("userid") String userId);

    /**
     * marks is a double, so a fractional score such as 7.5 is sent as 7.5.
     */
    @GET("get/get_test_rankv2")
    Call<RankResponse> getTestRank(@Query("test_id") int testId, @Query("user_id") String userId,
                                   @Query("marks") double marks, @Query("test_series_id") String testSeriesId);

    @GET("get/get_stock_companies")
    Call<StockTrackerResponseModel> getStockCompanies(@QueryMap Map<String, String> queryMap);

    @GET("get/examslist")
    Call<YoutubeClassExamListResponse> getExamsList();

    @GET
    Call<FolderCourseContentsResponseModel> getFolderContentsByUrl(@Url String url, @QueryMap Map<String, String> queryMap);

    /**
     * Map-driven check on the test_omr path.
     */
    @GET("test_omr/check_test_attempts")
    Call<AttemptTestModel> checkOmrTestAttempts(@QueryMap Map<String, String> queryMap);

    @POST("post/livedoubttimerend_post")
    Call<CustomResponse> postLiveDoubtTimerEnd(@Body JsonObject body);

    /**
     * Three int values always sent after the caller-chosen address.
     */
    @GET
    Call<TestTitleResponseModel> getTestTitlesByCourseUrl(@Url String url, @Query("start") int start,
                                                          @Query("courseid") int courseId, @Query("userid") int userId,
                                                          @Query("folder_wise_course") String folderWiseCourse);

    @GET("get/quizuniqueexams")
    Call<QuizExamsResponse> getQuizExams();

    /**
     * Same post/createorderv2 path as getOrderId, with upsell, installment, currency, teacher and
     * test-pass fields; itemid and itemtype are ints and always sent.
     */
    @FormUrlEncoded
    @POST("post/createorderv2")
    Call<RazorPayOrderModel> createOrder(@Field("userid") String userId,
                                         @Field("itemid") int itemId,
                                         @Field("itemtype") int itemType,
                                         @Field("coupon_code") String couponCode,
                                         @Field("refer_credits") String referCredits,
                                         @Field("is_studymaterial_selected") String isStudyMaterialSelected,
                                         @Field("is_book_selected") String isBookSelected,
                                         @Field("upsell_items") String upsellItems,
                                         @Field("upsell_prices") String upsellPrices,
                                         @Field("installment_no") String installmentNo,
                                         @Field("pricing_plan_id") String pricingPlanId,
                                         @Field("currency") String currency,
                                         @Field("bharatstudy_teacher_id") String teacherId,
                                         @Field("is_testpass_selected") String isTestPassSelected);

    @GET("get/course_by_teacher_id")
    Call<TeacherPaidCourseResponseModel> getPaidCoursesByTeacherId(@Query("teacher_id") String teacherId);

    @GET("get/get_currency_conversion")
    Call<CurrencyConversionResponseModel> getCurrencyConversion();

    /**
     * The email is sent as useremail.
     */
    @GET("get/checkemailforresetpassword")
    Call<UpdateNameResponse> checkEmailForResetPassword(@Query("useremail") String userEmail);

    @GET("get-top-loosers")
    Call<TopLoosersResponseModel> getTopLosers();

    @GET("get/live_upcoming_course_classv2")
    Call<LiveUpcomingResponse> getLiveUpcomingCourseClasses(@QueryMap Map<String, String> queryMap);

    /**
     * id is an int and always sent; the two String values are omitted when null.
     */
    @GET
    Call<TestSeriesByIdResponseModel> getTestSeriesByIdUrl(@Url String url, @Query("id") int id,
                                                           @Query("folder_wise_course") String folderWiseCourse,
                                                           @Query("bharatstudy_teacher_id") String teacherId);

    @GET("get/get_top_quiz_scorers")
    Call<TopScorersResponseModel> getTopQuizScorers(@Query("quiz_id") int quizId);

    /**
     * Same search path as searchYoutubeChannel with pageToken added.
     */
    @GET("search")
    Call<YoutubeDataApiModel> searchYoutubeChannelPage(@Query("part") String part, @Query("key") String key,
                                                       @Query("channelId") String channelId, @Query("order") String order,
                                                       @Query("pageToken") String pageToken,
                                                       @Query("maxResults") int maxResults);

    @GET("get/test_series")
    Call<TestSeriesResponseModel> getTestSeriesList(@Query("start") int start);

    @GET("get/linked_course_list")
    Call<CourseResponseModel> getLinkedCourses(@Query("start") String start);

    /**
     * Same FieldMap rules as updateProfile, posted to post/update_profile.
     */
    @FormUrlEncoded
    @POST("post/update_profile")
    Call<StatusResponseModel> updateProfileV1(@FieldMap HashMap<String, String> map);

    @GET("get/live_upcoming_recorded_course_classv2")
    Call<LiveUpcomingRecordedResponse> getLiveUpcomingRecordedClasses(@QueryMap Map<String, String> queryMap);

    @GET
    Call<TestTitleByIdResponseModel> getTestTitleByIdUrl(@Url String url, @QueryMap Map<String, String> queryMap);

    /**
     * A POST with no parameters and no body annotation.
     */
    @POST("post/disableUserAccount")
    Call<CustomResponse> disableUserAccount();

    @GET("get/live_upcoming_free_course_classv2")
    Call<YoutubeLiveAndUpcomingResponseModel> getLiveUpcomingFreeClasses(@QueryMap Map<String, String> queryMap);

    /**
     * start is always sent; category is omitted when null.
     */
    @GET("get/notes2_list")
    Call<PDFNotesDynamicListResponseModel> getPdfNotesList(@Query("start") int start, @Query("category") String category);

    /**
     * The subjective answers model is serialized into the body.
     */
    @POST("post/postsubjectivetest")
    Call<StatusResponseModel> postSubjectiveTest(@Body TestSubjectivePostRequestModel testSubjectivePostRequestModel);

    /**
     * Both values are ints and always present.
     */
    @GET("get/quizquestion")
    Call<QuizQuestionsResponse> getQuizQuestions(@Query("start") int start, @Query("quizid") int quizId);

    /**
     * start is always sent; null String values are omitted.
     */
    @GET
    Call<CourseTestSeriesResponseModel> getCourseTestSeriesByUrl(@Url String url, @Query("start") int start,
                                                                 @Query("userid") String userId,
                                                                 @Query("courseid") String courseId,
                                                                 @Query("folder_wise_course") String folderWiseCourse);

    @GET("get/recorded_upcoming_course_classv2")
    Call<RecordedUpcomingResponseModel> getRecordedUpcomingClasses(@Query("start") String start, @Query("courseid") String courseId);

    @GET("get/shorts")
    Call<ShortsResponseModel> getShorts(@Query("start") String start);

    /**
     * JsonObject body posted to a caller-chosen address.
     */
    @POST
    Call<CreateQRCodeResponseModel> createQRCode(@Url String url, @Body JsonObject body);

    /**
     * itemid and itemtype are ints and always sent; remarks is omitted when null.
     */
    @FormUrlEncoded
    @POST("post/insertleadsdata")
    Call<PaymentResponse> insertLeadsData(@Field("userid") String userId, @Field("itemid") int itemId,
                                          @Field("itemtype") int itemType, @Field("remarks") String remarks);

    @POST("Test_Series/reattempt_test")
    Call<StatusResponseModel> reattemptTest(@Body ReattemptTestModel reattemptTestModel);

    @GET("test_omr/test_attempt_with_urls")
    Call<TestAttemptServerResponseModel> omrTestAttemptWithUrls(@QueryMap Map<String, String> queryMap);

    /**
     * start is always sent; userid is omitted when null.
     */
    @GET("get/popupslider")
    Call<PopUpResponseModel> getPopUpSlider(@Query("start") int start, @Query("userid") String userId);

    @GET
    Call<MpdDrmLinksResponse> getMpdDrmLinksByUrl(@Url String url, @QueryMap Map<String, String> queryMap);

    /**
     * The examId argument is sent as exam_id.
     */
    @GET("get/livedoubt_sub_by_exam")
    Call<CourseLiveDoubtSubjectResponseModel> getLiveDoubtSubjects(@Query("exam_id") String examId);

    /**
     * start is a primitive int and always present.
     */
    @GET("get/test_series_free")
    Call<TestSeriesResponseModel> getFreeTestSeries(@Query("start") int start);
}
