package unnamed;

public interface AdLoaderProvider {
    Task2<AdResponse> loadAd(boolean refresh);

    void setAdListener(AdListener2 adListener);
}
