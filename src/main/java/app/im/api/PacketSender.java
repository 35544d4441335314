package app.im.api;

import com.nordabex.android.im.core.remote.IDataListener;

import java.io.IOException;
import java.util.Map;

/**
 * Socket-side transport. sendPacket forwards data between two peers, sendReply answers a peer, and
 * only sendRequest may throw IOException.
 */
public interface PacketSender {
	/**
	 * 设socket数据回调
	 * @param code
	 */
	void setDataListener(IDataListener code);

	/**
	 * 包转发
	 * @param from
	 * @param to
	 * @param data
	 */
	void sendPacket(RowDecoder from, RowDecoder to, byte[] data);

	/**
	 * 发送请求
	 * @param url
	 * @param to
	 * @param subType
	 * @param props
	 * @throws IOException
	 */
	void sendRequest(String url, RowDecoder to, String subType, Map<String, String> props) throws IOException;

	/**
	 * 发送应答
	 * @param from
	 * @param to
	 * @param data
	 */
	void sendReply(RowDecoder from, RowDecoder to, byte[] data);
}
