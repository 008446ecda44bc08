/*
 * Immutable value class that carries one batch of log events to send. Every field is fixed by the
 * constructor, and the getters return the fields directly. The QoS tier is always DEFAULT, so it
 * adds nothing to equals or toString, and it adds the same value to every hashCode.
 */
package unnamed;

import com.google.android.datatransport.cct.internal.LogEvent;
import com.google.android.datatransport.cct.internal.QosTier;

import java.util.ArrayList;
import java.util.List;

public final class LogRequest extends com.google.android.datatransport.cct.internal.LogRequest {

   public final long requestTimeMs;
   public final long requestUptimeMs;
   public final ClientInfo2 clientInfo;
   public final Integer logSource;
   public final String logSourceName;
   /**
    * Returned as-is by getLogEvents, so callers see the same list object.
    */
   public final ArrayList logEvents;

   public LogRequest(long requestTimeMs, long requestUptimeMs, ClientInfo2 clientInfo, Integer logSource, String logSourceName, ArrayList logEvents) {
      QosTier qosTier = QosTier.DEFAULT;
      this.requestTimeMs = requestTimeMs;
      this.requestUptimeMs = requestUptimeMs;
      this.clientInfo = clientInfo;
      this.logSource = logSource;
      this.logSourceName = logSourceName;
      this.logEvents = logEvents;
   }

   @Override
   public long getRequestTimeMs() {
      return this.requestTimeMs;
   }

   @Override
   public long getRequestUptimeMs() {
      return this.requestUptimeMs;
   }

   @Override
   public ClientInfo2 getClientInfo() {
      return this.clientInfo;
   }

   @Override
   public Integer getLogSource() {
      return this.logSource;
   }

   @Override
   public String getLogSourceName() {
      return this.logSourceName;
   }

   @Override
   public List<LogEvent> getLogEvents() {
      return this.logEvents;
   }

   @Override
   public QosTier getQosTier() {
      return QosTier.DEFAULT;
   }

   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      }
      // Only instances of this class can pass the cast below.
      if (obj instanceof com.google.android.datatransport.cct.internal.LogRequest) {
         LogRequest logRequest = (LogRequest) ((com.google.android.datatransport.cct.internal.LogRequest) obj);
         // clientInfo and logEvents are dereferenced directly, so they must be non-null. logSource
         // and logSourceName may be null and are compared null-safely.
         if (this.requestTimeMs == logRequest.requestTimeMs
               && this.requestUptimeMs == logRequest.requestUptimeMs
               && this.clientInfo.equals(logRequest.clientInfo)) {
            Integer num = this.logSource;
            Integer num2 = logRequest.logSource;
            if (num != null ? num.equals(num2) : num2 == null) {
               String str = this.logSourceName;
               String str2 = logRequest.logSourceName;
               if (str != null ? str.equals(str2) : str2 == null) {
                  if (this.logEvents.equals(logRequest.logEvents)) {
                     QosTier qosTier = QosTier.DEFAULT;
                     if (qosTier.equals(qosTier)) {
                        return true;
                     }
                  }
               }
            }
         }
      }
      return false;
   }

   @Override
   public final int hashCode() {
      // Each long is folded to 32 bits as high XOR low, and each field is mixed in with a multiply
      // by 1000003 and an XOR. For example, j = 1 folds to 1. A null logSource or logSourceName
      // adds 0.
      long j = this.requestTimeMs;
      long j2 = this.requestUptimeMs;
      int hashCode = ((((int) ((j >>> 32) ^ j)) ^ 1000003) * 1000003 ^ ((int) ((j2 >>> 32) ^ j2))) * 1000003
            ^ this.clientInfo.hashCode();
      Integer num = this.logSource;
      int hashCode2 = (hashCode * 1000003) ^ (num == null ? 0 : num.hashCode());
      String str = this.logSourceName;
      return ((((hashCode2 * 1000003) ^ (str != null ? str.hashCode() : 0)) * 1000003) ^ this.logEvents.hashCode())
            * 1000003
            ^ QosTier.DEFAULT.hashCode();
   }

   @Override
   public final String toString() {
      return "LogRequest{requestTimeMs=" + this.requestTimeMs
            + ", requestUptimeMs=" + this.requestUptimeMs
            + ", clientInfo=" + this.clientInfo
            + ", logSource=" + this.logSource
            + ", logSourceName=" + this.logSourceName
            + ", logEvents=" + this.logEvents
            + ", qosTier=" + QosTier.DEFAULT
            + "}";
   }

}
