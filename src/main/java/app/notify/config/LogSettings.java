package app.notify.config;

import com.onesignal.debug.LogLevel;

/**
 * LogSettings 是一个接口，用于定义日志记录和警告提示的级别。
 * <p>
 * 这个接口提供了获取和设置日志级别和警告级别的方法，以便在应用程序中进行
 * 日志记录和警告提示。
 */
public interface LogSettings {

 /**
  * 获取当前的日志级别。
  *
  * @return 当前的日志级别。
  */
 LogLevel getLogLevel();

 /**
  * 设置日志级别。
  *
  * @param newLogLevel 要设置的新的日志级别。
  */
 void setLogLevel(LogLevel newLogLevel);

 /**
  * 获取当前的警告级别。
  *
  * @return 当前的警告级别。
  */
 LogLevel getAlertLevel();

 /**
  * 设置警告级别。
  *
  * @param newAlertLevel 要设置的新的警告级别。
  */
 void setAlertLevel(LogLevel newAlertLevel);
}
