// Stands in for the Bukkit API, which no registry here serves.
package org.bukkit.command;

public abstract class Command {
	private final String name;
	private String usage;

	protected Command(String name) {
		this.name = name;
		this.usage = "/" + name;
	}

	public String getName() {
		return name;
	}

	public String getUsage() {
		return usage;
	}

	public Command setUsage(String usage) {
		this.usage = usage;
		return this;
	}
}
