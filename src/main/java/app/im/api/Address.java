package app.im.api;

/**
 * An XMPP address "user@domain/resource"; the key is the bare address (without the resource).
 */
public class Address {
	private final String address;

	public Address(String address) {
		this.address = address;
	}

	public static Address parseAddress(String address) {
		return new Address(address);
	}

	public String getAddress() {
		return address;
	}

	public String getKey() {
		int slash = address.indexOf('/');
		return slash < 0 ? address : address.substring(0, slash);
	}

	public String getUser() {
		int at = address.indexOf('@');
		return at < 0 ? "" : address.substring(0, at);
	}

	public String getResource() {
		int slash = address.indexOf('/');
		return slash < 0 ? "" : address.substring(slash + 1);
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof Address && address.equals(((Address) o).address);
	}

	@Override
	public int hashCode() {
		return address.hashCode();
	}

	@Override
	public String toString() {
		return address;
	}
}
