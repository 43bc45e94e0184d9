// Stand-in for MobTech SMSSDK's EventHandler: receives SMSSDK's results.
package cn.smssdk;

public class EventHandler {
    public void afterEvent(int event, int result, Object data) {
    }
}
