// Stand-in for the Play services Task (not served): the result of an asynchronous call.
package unnamed;

public abstract class Task2<T> {
}
