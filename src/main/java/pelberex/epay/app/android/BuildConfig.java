package pelberex.epay.app.android;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "pelberex.epay.app.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "baidu";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.6";
  public static final String BASE_URL = "https://203.0.113.10:1241/v1";
  public static final String BASE_APP_URL = System.getProperty("epay.base_url", "https://203.0.113.10:1241/app/v1");
  public static final String IPOS_APP_SECRET = System.getProperty("epay.ipos_app_secret");
  public static final boolean LOG_DEBUG = false;
  public static final boolean TINKER_ENABLE = true;
  public static final String CPP_ID = "CPP_ID_PLACEHOLDER";
  public static final String TPP_ID = "tppffffffffffffffff";
}
