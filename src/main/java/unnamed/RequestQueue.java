/*
 * A bounded queue of Request objects. Every read and write happens under one lock object, so take,
 * contains, removeDuplicate and add can be called from different threads. add gives each request a
 * rising sequence number and drops the oldest entry once ten are held. take hands back the
 * highest-priority request and usually removes it.
 */
package unnamed;

import com.google.android.gms.ads.internal.zzq;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public final class RequestQueue {
  public final Object lock = new Object();
  public List<Request> items = new LinkedList<>();
  public int sequence;

  /**
   * Empty returns null. A single request is removed only when fullRefresh is set, otherwise it is
   * touched and kept. With two or more, the first one with the strictly highest priority is always
   * removed and returned, so priorities 3, 7, 7 remove index 1.
   */
  public final Request take(boolean fullRefresh) {
    synchronized (lock) {
      if (items.size() == 0) {
        Logger.log("Queue empty");
        return null;
      }

      if (items.size() < 2) {
        Request request = items.get(0);
        if (fullRefresh) {
          items.remove(0);
        } else {
          request.touch();
        }

        return request;
      }

      int highestUrgency = Integer.MIN_VALUE;
      int index = 0;
      int position = 0;
      Request request = null;
      for (Request candidate : this.items) {
        int urgency = candidate.getPriority();
        if (urgency > highestUrgency) {
          highestUrgency = urgency;
          index = position;
          request = candidate;
        }
        position++;
      }

      this.items.remove(index);
      return request;
    }
  }

  public final boolean contains(Request request) {
    synchronized (lock) {
      return items.contains(request);
    }
  }

  /**
   * Removes the first other entry matching the request and reports true. When the chain ending in
   * c() is true, it matches by getKey() and only while l() is false. Otherwise it matches by
   * getUrl(). The same object is never treated as its own duplicate.
   */
  public final boolean removeDuplicate(Request request) {
    synchronized (lock) {
      for (Iterator<Request> iterator = this.items.iterator(); iterator.hasNext(); ) {
        Request existing = iterator.next();
        if (zzq.zzla().i().c()) {
          if (!zzq.zzla().i().l() && request != existing && existing.getKey().equals(request.getKey())) {
            iterator.remove();
            return true;
          }
        } else if (request != existing && existing.getUrl().equals(request.getUrl())) {
          iterator.remove();
          return true;
        }
      }

      return false;
    }
  }

  public final void add(Request request) {
    synchronized (this.lock) {
      // At ten or more entries the head, the oldest addition, is dropped first, so the size stays
      // at ten after the append.
      if (items.size() >= 10) {
        Logger.log("Queue is full, current size = " + this.items.size());
        items.remove(0);
      }

      request.setSequence(this.sequence++);
      request.onEnqueued();
      items.add(request);
    }
  }
}
