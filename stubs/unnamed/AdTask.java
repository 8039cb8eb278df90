// Stand-in for an ads SDK task base (not served) that AdStore extends.
package unnamed;

public abstract class AdTask {
    public abstract void runTask();
}
